/*
 * Passes each progress report to the display thread as a ProgressUpdateRunnable and keeps a
 * syncing flag that the static accessors read and write.
 */
package com.elrovik.flower.mp.eclipse.navigator;

class SyncProgressListener implements ProgressListener {
	
	private boolean syncing;
	final EclipseCursorHelper helper;
	
	SyncProgressListener(EclipseCursorHelper helper) {
		this.helper = helper;
	}
	
	public void onProgress(final int count, final int max, final int percent) {
		// syncExec blocks the reporting thread until the update has run on the display thread.
		EclipseCursorHelper.getDisplay().syncExec(new ProgressUpdateRunnable(this, count, max, percent));
	}
	
	static boolean isSyncing(SyncProgressListener listener) {
		return listener.syncing;
	}
	
	static boolean setSyncing(SyncProgressListener listener, boolean syncing) {
		return listener.syncing = syncing;
	}
}
