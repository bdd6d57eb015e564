/*
 * Wraps one call of the sync manager's get for a file as a Runnable, so the call can be made
 * later.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.core.resources.IFile;

class ResourceGetRunnable implements Runnable {

	ResourceGetRunnable(CodeSyncManager codeSyncManager, IFile file) {
		this.codeSyncManager = codeSyncManager;
		this.file = file;
	}

	@Override
	public void run() {
		codeSyncManager.get(file);
	}

	final CodeSyncManager codeSyncManager;
	final IFile file;
}
