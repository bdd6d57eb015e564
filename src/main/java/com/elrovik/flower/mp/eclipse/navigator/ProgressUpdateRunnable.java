package com.elrovik.flower.mp.eclipse.navigator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * Shows the busy cursor on the active shell while a synchronization runs and restores it at the end.
 */
class ProgressUpdateRunnable implements Runnable {

	final SyncProgressListener listener;
	final int count;
	final int max;
	final int percent;

	ProgressUpdateRunnable(SyncProgressListener listener, int count, int max, int percent) {
		this.listener = listener;
		this.count = count;
		this.max = max;
		this.percent = percent;
	}

	public void run() {
		Shell shell = EclipseCursorHelper.getDisplay().getActiveShell();
		boolean syncing = count < max;
		if (syncing == SyncProgressListener.isSyncing(listener)) {
			return;
		}
		SyncProgressListener.setSyncing(listener, syncing);
		if (shell != null) {
			shell.setCursor(syncing ? EclipseCursorHelper.getDisplay().getSystemCursor(SWT.CURSOR_WAIT) : null);
		}
	}
}
