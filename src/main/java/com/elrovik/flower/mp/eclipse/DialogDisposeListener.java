package com.elrovik.flower.mp.eclipse;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;

/**
 * Adds the file chosen in the file selection shell when the shell closes.
 */
class DialogDisposeListener implements DisposeListener {

	final ControlState owner;

	DialogDisposeListener(ControlState owner) {
		this.owner = owner;
	}

	public void widgetDisposed(DisposeEvent e) {
		ControlState.triggerAddEntry(owner);
	}
}
