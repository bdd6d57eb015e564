package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.ui.IPageListener;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Listens to the selection of the first page that opens, then stops listening.
 */
class ActivePageListener implements IPageListener {

	final ActionsPage owner;

	ActivePageListener(ActionsPage owner) {
		this.owner = owner;
	}

	public void pageActivated(IWorkbenchPage page) {
		page.addSelectionListener(ActionsPage.getSelectionListener(owner));
		page.getWorkbenchWindow().removePageListener(this);
	}

	public void pageClosed(IWorkbenchPage page) {
	}

	public void pageOpened(IWorkbenchPage page) {
	}
}
