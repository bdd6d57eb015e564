/*
 * On each selection change, takes the first ErrorEntry of the structured selection and writes its
 * full error text into the dialog's details text through ErrorListDialog's static accessor.
 */
package com.elrovik.flower.mp.eclipse.errormechanism;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Listens to the selection of an error and updates the text in the details panel.
 * 
 */
class ErrorSelectionListener implements ISelectionChangedListener {

	final ErrorListDialog controller;

	ErrorSelectionListener(final ErrorListDialog controller) {
		this.controller = controller;
	}

	public void selectionChanged(final SelectionChangedEvent event) {
		event.getSource();
		StructuredSelection selection = (StructuredSelection) event.getSelection();
		// An empty selection yields null here, and the next line then throws a
		// NullPointerException.
		ErrorEntry entry = (ErrorEntry) selection.getFirstElement();
		ErrorListDialog.getDetailsText(controller).setText(entry.getMessage().fullErrorText());
	}
}
