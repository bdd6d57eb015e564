/*
 * Keeps a selection page's checked state and buttons current whenever a checkbox is toggled.
 */
package com.elrovik.flower.mp.eclipse.uml4as;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;

class CheckStateHandler implements ICheckStateListener {
	final SelectionPage page;

	CheckStateHandler(SelectionPage selectionPage) {
		page = selectionPage;
	}

	public void checkStateChanged(CheckStateChangedEvent event) {
		// Rebuilt from the whole page input, not just the toggled item.
		page.checked = page.computeChecked(page.input);
		page.updateButtons();
	}
}
