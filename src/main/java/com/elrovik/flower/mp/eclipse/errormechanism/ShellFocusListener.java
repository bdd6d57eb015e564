package com.elrovik.flower.mp.eclipse.errormechanism;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * Keeps the value of the cell being edited when the dialog loses the focus.
 */
class ShellFocusListener implements Listener {

	final ErrorListDialog dialog;

	ShellFocusListener(ErrorListDialog dialog) {
		this.dialog = dialog;
	}

	public void handleEvent(Event event) {
		if (ErrorListDialog.getListViewer(dialog) != null) {
			ErrorListDialog.getListViewer(dialog).getViewer().applyEditorValue();
		}
	}
}
