/*
 * When run, refreshes the navigator model's whole viewer rather than individual elements.
 */
package com.elrovik.flower.mp.eclipse.navigator;

class RefreshRunnable implements Runnable {

	final NavigatorModel navigator;
	
	RefreshRunnable(NavigatorModel arg0) {

		navigator = arg0;
	}

	public void run() {
		navigator.viewer.refresh();
	}
}
