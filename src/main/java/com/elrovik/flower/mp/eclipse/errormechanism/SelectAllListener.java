/*
 * Handles clicks on a check button by setting every entry's selected flag to the button's new
 * state, then refreshing the table viewer so each row's column 0 icon is redrawn.
 */
package com.elrovik.flower.mp.eclipse.errormechanism;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;

/**
 * Listens to a click on the select all button and selects or deselects
 * all errors.
 * 
 */
class SelectAllListener implements SelectionListener {

	final ErrorListDialog controller;

	final Button button;

	SelectAllListener(final ErrorListDialog controller, final Button button) {
		this.controller = controller;
		this.button = button;
	}

	/**
	 * A default selection such as Enter is ignored; only widgetSelected acts.
	 */
	public void widgetDefaultSelected(final SelectionEvent e) {
		
	}

	public void widgetSelected(final SelectionEvent e) {
		if (button.getSelection()) {
			for (ErrorEntry entry : ErrorListDialog.getEntries(controller)) {
				entry.setSelected(true);
			}
		} else {
			for (ErrorEntry entry : ErrorListDialog.getEntries(controller)) {
				entry.setSelected(false);
			}
		}
		// Refresh relabels all rows so the icons match the flags just set, whatever the button
		// state was.
		ErrorListDialog.getListViewer(controller).getViewer().refresh();
	}
}
