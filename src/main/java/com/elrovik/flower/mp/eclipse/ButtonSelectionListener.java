package com.elrovik.flower.mp.eclipse;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;

/**
 * Stores the state of the check box of an {@link EnablementPage} in the plug-in's enabled flag.
 */
class ButtonSelectionListener extends SelectionAdapter {

	final EnablementPage owner;
	final Button button;

	ButtonSelectionListener(EnablementPage owner, Button button) {
		this.owner = owner;
		this.button = button;
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		EclipseFlowerMPPlugin.getDefault().getPreferenceStore().setValue(EclipseFlowerMPPlugin.ENABLED, button.getSelection());
	}
}
