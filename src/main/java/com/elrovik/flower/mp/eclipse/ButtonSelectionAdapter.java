/*
 * Closes the owning FileSelectionPage whenever the widget this adapter listens to is selected.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class ButtonSelectionAdapter extends SelectionAdapter {
	final FileSelectionPage owner;
	ButtonSelectionAdapter(FileSelectionPage owner) {
		this.owner = owner;
	}
	
	public void widgetSelected(SelectionEvent e) {
		owner.close();
	}
}
