package com.elrovik.flower.mp.eclipse.compare.codesync;

import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.compare.structuremergeviewer.ICompareInputChangeListener;

class InputChangeListener implements ICompareInputChangeListener {

	final CompareEditorHost owner;
	
	InputChangeListener(CompareEditorHost host) {
		owner = host;
	}

	/**
	 * Passes the changed input on to both viewers of the owner.
	 *
	 * @param source the ICompareInput which changed
	 */
	public void compareInputChanged(ICompareInput source) {
		owner.structureViewer.setInput(source);
		owner.contentViewer.setInput(source);
	}

}
