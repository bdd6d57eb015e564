package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;

class SelectionDoubleClickListener implements IDoubleClickListener {
	final ElementSelectionDialog3 dialog;
	
	SelectionDoubleClickListener(ElementSelectionDialog3 dialog) {
		this.dialog = dialog;
	}
	
	public void doubleClick(DoubleClickEvent event) {
		dialog.okPressed();
	}
}
