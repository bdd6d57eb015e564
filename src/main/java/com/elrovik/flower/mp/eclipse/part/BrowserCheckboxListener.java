/*
 * Writes the state of the owner dialog's checkbox to the plugin preference that controls showing
 * on editor saving, each time the user toggles it.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

import com.elrovik.flower.mp.eclipse.EclipseFlowerMPPlugin;

class BrowserCheckboxListener extends SelectionAdapter {
	final BrowserDialog owner;

	BrowserCheckboxListener(BrowserDialog owner) {
		this.owner = owner;
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		// The checkbox is read through a static accessor of BrowserDialog, and its boolean goes
		// straight into the preference store without further checks.
		EclipseFlowerMPPlugin.getDefault().getPreferenceStore().setValue(EclipseFlowerMPPlugin.SHOW_ON_EDITOR_SAVING, BrowserDialog.getCheckbox(owner).getSelection());
	}
}
