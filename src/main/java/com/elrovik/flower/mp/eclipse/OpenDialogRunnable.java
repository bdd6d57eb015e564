package com.elrovik.flower.mp.eclipse;

import com.elrovik.flower.mediaprovider.DialogFactory;
import com.elrovik.flower.mp.eclipse.part.ElementSelectionDialog3;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.ui.PlatformUI;

class OpenDialogRunnable implements Runnable {
    final AdapterProvider target;

	OpenDialogRunnable(AdapterProvider target) {
		super();
		this.target = target;
	}

	public void run() {
		Dialog dialog = (Dialog) ElementSelectionDialog3.create(PlatformUI.getWorkbench()
				.getDisplay().getActiveShell(), DialogFactory
				.createDialog(target.getElementType()));
		dialog.open();
	}
}
