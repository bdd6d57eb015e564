/*
 * Refreshes the whole viewer of the navigator reached through the monitor's job when run.
 */
package com.elrovik.flower.mp.eclipse.navigator;

class ParentRefreshRunnable implements Runnable {
	
	final ProgressWorkedMonitor visitor;
	
	ParentRefreshRunnable(ProgressWorkedMonitor arg0) {

		visitor = arg0;
	}

	public void run() {
		visitor.job.navigator.viewer.refresh();
	}
}
