/*
 * Runnable that captures the active workbench window's current selection as a StructuredSelection.
 * Callers read it through getSelection once run has executed; until then getSelection returns
 * null.
 */
package com.elrovik.flower.mp.eclipse.command.flextojava;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.PlatformUI;

class SelectionGetter implements Runnable {
	private StructuredSelection selection;
	
	final SendKeysCommand command;
	
	SelectionGetter(final SendKeysCommand command) {
		this.command = command;
	}

	@Override
	public void run() {
		ISelection sel = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getSelectionService().getSelection();
		if (sel instanceof IStructuredSelection) {
			// Other IStructuredSelection implementations are copied into a new
			// StructuredSelection; a null or non-structured selection becomes EMPTY.
			selection = sel instanceof StructuredSelection ? (StructuredSelection) sel
					: new StructuredSelection(((IStructuredSelection) sel).toList());
		} else {
			selection = StructuredSelection.EMPTY;
		}
	}

	public StructuredSelection getSelection() {
		return selection;
	}
}
