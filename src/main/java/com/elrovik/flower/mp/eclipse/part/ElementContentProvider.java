/*
 * Serves a fixed array of elements to a JFace structured viewer. setElements stores the array, and
 * getElements returns it whatever input the viewer passes.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

class ElementContentProvider implements IStructuredContentProvider {
	
	final DiagramContext parent;
	
	ElementContentProvider(DiagramContext parent) {
		this.parent = parent;
	}

	public Object[] getElements(Object model) {
		// Returns null if setElements has not been called yet.
		return elements;
	}

	public void dispose() {
		
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		
	}
	
	public void setElements(Object[] elements) {
		// Keeps the caller's array itself, so later changes to that array show through.
		this.elements = elements;
	}
	
	Object[] elements;
}
