/*
 * Makes a double-click in the diagnostics dialog's viewer act like pressing OK by calling the
 * dialog's okPressed.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;

class SelectionDoubleClickListener implements IDoubleClickListener {
	final DiagnosticsDialog dialog;
	
	SelectionDoubleClickListener(DiagnosticsDialog dialog) {
		this.dialog = dialog;
	}
	
	public void doubleClick(DoubleClickEvent event) {
		dialog.okPressed();
	}
}
