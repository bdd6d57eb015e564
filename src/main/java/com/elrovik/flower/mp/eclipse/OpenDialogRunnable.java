/*
 * Opens a diagnostics dialog on the active shell, built by DialogFactory from the target's element
 * type. The result of DiagnosticsDialog.create is cast to a JFace Dialog so that it can be opened.
 */
package com.elrovik.flower.mp.eclipse;

import com.elrovik.flower.mediaprovider.DialogFactory;
import com.elrovik.flower.mp.eclipse.part.DiagnosticsDialog;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.ui.PlatformUI;

class OpenDialogRunnable implements Runnable {
    final AdapterProvider target;

	OpenDialogRunnable(AdapterProvider target) {
		super();
		this.target = target;
	}

	public void run() {
		Dialog dialog = (Dialog) DiagnosticsDialog.create(PlatformUI.getWorkbench()
				.getDisplay().getActiveShell(), DialogFactory
				.createDialog(target.getElementType()));
		dialog.open();
	}
}
