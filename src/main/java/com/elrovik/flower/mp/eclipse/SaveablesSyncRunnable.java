/*
 * Runs on the UI thread and passes the saveables it was built with to dirtyChanged on the
 * saveables of the owner's code sync manager.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.ui.Saveable;

class SaveablesSyncRunnable implements Runnable {
	final DirtyStateListener owner;
	final Saveable[] saveables;

	SaveablesSyncRunnable(DirtyStateListener owner, Saveable[] saveables) {
		this.owner = owner;
		this.saveables = saveables;
	}

	public void run() {
		owner.codeSyncManager.getSaveables().dirtyChanged(saveables);
	}
}
