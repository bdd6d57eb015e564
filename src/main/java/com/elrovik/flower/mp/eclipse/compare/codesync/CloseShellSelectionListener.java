/*
 * Closes the shell that contains the given button as soon as the button is selected, so the button
 * serves as the control that closes its window.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;

class CloseShellSelectionListener extends SelectionAdapter {
	final Button button;
	final CompareEditorHost owner;

	CloseShellSelectionListener(CompareEditorHost compareEditor, Button button) {
		this.owner = compareEditor;
		this.button = button;
	}

	public void widgetSelected(SelectionEvent e) {
		button.getShell().close();
	}
}
