/*
 * Makes a double-click on a table row act like OK: the checked elements become the dialog result
 * and the dialog closes.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;

class DialogDoubleClickListener implements IDoubleClickListener {
	final ElementSelectionDialog dialog;
	
	DialogDoubleClickListener(ElementSelectionDialog dialog) {
		this.dialog = dialog;
	}
	
	public void doubleClick(DoubleClickEvent event) {
		dialog.okPressed();
	}
}
