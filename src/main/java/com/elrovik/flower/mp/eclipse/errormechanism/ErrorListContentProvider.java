package com.elrovik.flower.mp.eclipse.errormechanism;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider that gets the data needed to be displayed in the viewer
 */
class ErrorListContentProvider implements IStructuredContentProvider {

	final ErrorTablePanel owner;

	ErrorListContentProvider(ErrorTablePanel panel){
		owner = panel; 
	}
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
	public void dispose() {		
	}
	public Object[] getElements(Object inputElement) {
		return ((List) inputElement).toArray();		
	}
}
