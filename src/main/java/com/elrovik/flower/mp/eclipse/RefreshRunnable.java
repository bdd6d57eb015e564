/*
 * Defers a call to owner.refresh with the list captured at construction and true as the second
 * argument until the runnable is run.
 */
package com.elrovik.flower.mp.eclipse;

import java.util.List;

class RefreshRunnable implements Runnable {
    final List list;
    final CodeSyncManager owner;

	RefreshRunnable(CodeSyncManager owner, List list) {
		super();
		this.owner = owner;
		this.list = list;
	}

	public void run() {
		owner.refresh(list, true);
	}
}
