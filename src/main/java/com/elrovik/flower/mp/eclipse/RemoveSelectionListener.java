/*
 * Forwards selection of the page's Remove button to ControlState.removeSelectedEntry.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class RemoveSelectionListener extends SelectionAdapter {

	/**
	 * Page whose selected row gets removed.
	 */
	final ControlState page;

	RemoveSelectionListener(ControlState page) {
		this.page = page;
	}

	public void widgetSelected(SelectionEvent e) {
		page.removeSelectedEntry();
	}
}
