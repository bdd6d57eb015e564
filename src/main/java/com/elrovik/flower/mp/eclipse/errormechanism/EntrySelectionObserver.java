package com.elrovik.flower.mp.eclipse.errormechanism;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.swt.widgets.Button;

/**
 * Checks the "select all" button when every entry is selected and unchecks it otherwise.
 */
class EntrySelectionObserver implements Observer {

	final ErrorListDialog dialog;

	final ErrorEntry entry;

	final Button button;

	EntrySelectionObserver(ErrorListDialog dialog, ErrorEntry entry, Button button) {
		this.dialog = dialog;
		this.entry = entry;
		this.button = button;
	}

	public void update(Observable o, Object arg) {
		boolean all = true;
		for (ErrorEntry e : ErrorListDialog.getEntries(dialog)) {
			all &= e.isSelected();
		}
		if (!button.isDisposed()) {
			button.setSelection(all);
		}
	}
}
