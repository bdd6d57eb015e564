/*
 * Shows an information dialog on the workbench display's active shell, titled with the action's
 * text and with a null message.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

/**
 * Tells that the model package has no comments.
 */
class SyncRunnable implements Runnable {

	final PackageCommentAction action;

	SyncRunnable(PackageCommentAction action) {
		this.action = action;
	}

	public void run() {
		MessageDialog.openInformation(PlatformUI.getWorkbench().getDisplay().getActiveShell(), action.getText(), null);
	}
}
