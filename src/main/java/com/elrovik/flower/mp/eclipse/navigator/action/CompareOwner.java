/*
 * Enabled only for exactly one selected CodeSyncElement while the code sync manager is not busy;
 * run wraps that element in a CompareEditorHost and executes a CompareDialogRunnable synchronously
 * on the display thread.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.eclipse.compare.codesync.CodeSyncManager;
import com.elrovik.flower.mp.eclipse.compare.codesync.CompareEditorHost;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;

/**
 * Opens the code sync compare of the selected code sync element in a modal shell.
 */
public class CompareOwner extends BaseNavigatorAction {

	public CompareOwner(Expression handler) {
		super(handler);
	}

	@Override
	public boolean isEnabled() {
		IStructuredSelection selection = handler.getSelection();
		// An empty or multiple selection disables the action.
		return selection.size() == 1 && selection.getFirstElement() instanceof CodeSyncElement && !CodeSyncManager.getInstance().isBusy();
	}

	@Override
	public void run() {
		CodeSyncElement element = (CodeSyncElement) handler.getSelection().getFirstElement();
		// syncExec blocks the calling thread until the dialog runnable has finished on the display
		// thread.
		Display.getDefault().syncExec(new CompareDialogRunnable(this, new CompareEditorHost(element)));
	}
}
