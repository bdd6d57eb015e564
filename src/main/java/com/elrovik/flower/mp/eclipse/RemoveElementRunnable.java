/*
 * When run, removes the target's node from the saveables of the shared CodeSyncManager instance.
 */
package com.elrovik.flower.mp.eclipse;

class RemoveElementRunnable implements Runnable {
    final AdapterProvider target;

	RemoveElementRunnable(AdapterProvider target) {
		super();
		this.target = target;
	}

	public void run() {
		CodeSyncManager.instance.getSaveables().remove(target.getNode());
	}
}
