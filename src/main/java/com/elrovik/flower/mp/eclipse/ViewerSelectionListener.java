/*
 * Forwards each selection change from the viewer to FileSelectionPage.handleSelectionChanged,
 * along with the owning page.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;

class ViewerSelectionListener implements ISelectionChangedListener {
	
	final FileSelectionPage owner;
	ViewerSelectionListener(FileSelectionPage owner) {
		this.owner = owner;
	}
	
	public void selectionChanged(SelectionChangedEvent event) {
		FileSelectionPage.handleSelectionChanged(owner, event);
	}
}
