package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.jface.viewers.TreeNodeContentProvider;

class NodeContentProvider extends TreeNodeContentProvider {

	final ElementSelectionDialog3 outer;

	NodeContentProvider(ElementSelectionDialog3 outer) {
		this.outer = outer;
	}

	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

}
