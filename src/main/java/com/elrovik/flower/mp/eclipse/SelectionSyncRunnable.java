/*
 * Runs refresh(true) on the target of the owner view's synchronizer.
 */
package com.elrovik.flower.mp.eclipse;

class SelectionSyncRunnable implements java.lang.Runnable {
	final FileView owner;
	SelectionSyncRunnable(FileView owner) {
		super();
		this.owner = owner;
	}

	public void run() {
		ViewSynchronizer.getTarget(owner.synchronizer).refresh(true);
	}

}
