/*
 * Listener for workbench selections on behalf of the actions page. It ignores parts without a
 * selection provider and does nothing while the page has no tab item. When the part changes, it
 * detaches the page, subscribes it to the new part's provider, and forwards the selection as an
 * event from that provider.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Attaches the actions page to the part whose selection changed and shows its actions.
 */
class ActionsPageSelectionListener implements ISelectionListener {

	final ActionsPage owner;

	ActionsPageSelectionListener(ActionsPage owner) {
		this.owner = owner;
	}

	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		ISelectionProvider provider = part.getSite().getSelectionProvider();
		if (provider == null || ActionsPage.getTabItem(owner) == null) {
			return;
		}
		if (ActionsPage.getPart(owner) != part) {
			owner.detachFromPart();
			ActionsPage.setPart(owner, part);
			provider.addSelectionChangedListener(owner);
		}
		owner.selectionChanged(new SelectionChangedEvent(provider, selection));
	}
}
