/*
 * Lets an AdapterProvider's apply() be scheduled anywhere a Runnable is taken; run() does nothing
 * besides calling apply().
 */
package com.elrovik.flower.mp.eclipse;

class DeferredActionRunnable implements Runnable {
	final AdapterProvider handle;
	final CodeSyncManager manager;

	DeferredActionRunnable(CodeSyncManager manager, 
			AdapterProvider handle){
		this.manager = manager;
		this.handle = handle;
	}

	public void run() {
		handle.apply();
	}
}
