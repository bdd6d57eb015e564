/*
 * Opens the owning ControlState's dialog on any widget selection, ignoring the event details.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class SelectionHandler extends SelectionAdapter {
	final ControlState owner;
	SelectionHandler(ControlState owner) {
		super();
		this.owner = owner;
	}

	public void widgetSelected(SelectionEvent e) {
		owner.openDialog();
	}
}
