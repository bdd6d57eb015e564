/*
 * A Runnable that, when run, passes a stored part and selection to the owning
 * FlowerPropertySection's setInput. The update therefore happens when the runnable executes, not
 * when it is built.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchPart;

class SelectionSyncRunnable implements Runnable {
	final FlowerPropertySection owner;
	final IWorkbenchPart part;
	final ISelection selection;

	SelectionSyncRunnable(FlowerPropertySection owner, IWorkbenchPart part, ISelection selection) {
		this.owner = owner;
		this.part = part;
		this.selection = selection;
	}

	public void run() {
		owner.setInput(part, selection);
	}
}
