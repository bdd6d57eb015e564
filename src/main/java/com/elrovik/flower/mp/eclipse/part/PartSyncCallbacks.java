/*
 * Adapts EditorCallbacks to a PropertyViewPart: each callback runs its widget work on the
 * workbench display thread through syncExec, so the caller waits until that work finishes.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.ui.PlatformUI;

import com.elrovik.flower.mediaprovider.EditorCallbacks;

class PartSyncCallbacks extends EditorCallbacks {

	final PropertyViewPart part;

	PartSyncCallbacks(final PropertyViewPart part) {
		this.part = part;
	}

	public void setBusy(final boolean b) {
		PropertyViewPart.setBusy(part, b);
		// The busy flag is written on the calling thread before ShowPageRunnable runs on the
		// display thread.
		PlatformUI.getWorkbench().getDisplay().syncExec(new ShowPageRunnable(this, b));
	}

	public void notifyChange(final String elementName, final Object element) {
		PlatformUI.getWorkbench().getDisplay().syncExec(new NotifyChangeRunnable(this, elementName, element));
	}

	public void setStatusText(final String text) {
		PlatformUI.getWorkbench().getDisplay().syncExec(new TextUpdater(this, text));
	}

}
