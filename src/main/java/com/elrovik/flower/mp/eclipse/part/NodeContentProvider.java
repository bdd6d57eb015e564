/*
 * Tree content provider whose top-level elements are the input's children, not the input itself.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.jface.viewers.TreeNodeContentProvider;

class NodeContentProvider extends TreeNodeContentProvider {

	final DiagnosticsDialog outer;

	NodeContentProvider(DiagnosticsDialog outer) {
		this.outer = outer;
	}

	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

}
