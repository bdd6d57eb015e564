package com.elrovik.flower.mp.eclipse;

import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.Saveable;

import com.elrovik.flower.mp.eclipse.part.BrowserDialog;

/**
 * Notifies the listeners about the saved {@link Saveable}s and shows the dialog window if needed.
 */
class SaveEditorsRunnable implements Runnable {
	
	final Saveable[] saveables;
	final CodeSyncManager owner;
	
	SaveEditorsRunnable(CodeSyncManager owner, Saveable[] saveables) {
		this.owner = owner;
		this.saveables = saveables;
	}
	
	@Override
	public void run() {
		// Notify the listeners
		for (SaveableListener listener : CodeSyncManager.getListeners(owner)){
			listener.saveablesSaved(saveables);
		}
		
		// Check if we should popup the dialog window
		if (!CodeSyncManager.isDialogEnabled(owner)) {
			return;
		}
		
		// Check if user decided to never bother him again
		boolean showOnEditorSaving = EclipseFlowerMPPlugin.getDefault().isShowOnEditorSaving();
		if (!showOnEditorSaving) {
			return;
		}
		
		// Deactivate this functionality so it won't popup again on subsequent saving
		CodeSyncManager.setDialogEnabled(owner, false);
		
		// Everything is cool. Pop up the dialog window
		BrowserDialog d = new BrowserDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());
		d.open();
	}
}
