/*
 * Passes every JFace selection-change event on to the FlowerDiagramEditor it was built with by
 * calling refresh(false); the event's contents are ignored.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;

class EditorSelectionListener implements ISelectionChangedListener {

	final FlowerDiagramEditor editor;

	EditorSelectionListener(final FlowerDiagramEditor editor) {
		this.editor = editor;
	}

	/**
	 * Refreshes the editor when the selection changes.
	 */
	public void selectionChanged(final SelectionChangedEvent e) {
		editor.refresh(false);
	}

}
