/*
 * A Runnable that, when run, hands a stored selection to a workbench part to select and reveal,
 * keeping the owning wizard alongside.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.part.ISetSelectionTarget;

class SelectInTargetRunnable implements Runnable {
	final Wizard owner;
	final IWorkbenchPart part;
	final ISelection selection;

	SelectInTargetRunnable(Wizard owner, IWorkbenchPart part, ISelection selection) {
		this.owner = owner;
		this.part = part;
		this.selection = selection;
	}

	/**
	 * The part must implement ISetSelectionTarget; any other part makes this cast throw
	 * ClassCastException.
	 */
	public void run() {
		((ISetSelectionTarget) part).selectReveal(selection);
	}
}
