/*
 * Supplies a JFace structured viewer with the children of an AdaptableList input; the owner is
 * only stored, and dispose and inputChanged do nothing.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.model.AdaptableList;

class ChildrenContentProvider implements IStructuredContentProvider {
	final DiagramSorter owner;

	ChildrenContentProvider(DiagramSorter owner) {
		this.owner = owner;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	public Object[] getElements(Object obj) {
		// The input is cast without a check, so any input that is not an AdaptableList throws
		// ClassCastException.
		AdaptableList list = (AdaptableList) obj;
		return list.getChildren();
	}
}
