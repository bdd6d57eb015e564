/*
 * Runnable that hands the editor's current selection to each listener in its selectionListeners
 * collection, building a new SelectionChangedEvent for each one with the editor as source.
 */
package com.elrovik.flower.mp.eclipse.part;

import java.util.Iterator;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;

class SelectionNotifier implements Runnable {

	final FlowerDiagramEditor editor;

	SelectionNotifier(final FlowerDiagramEditor editor) {
		this.editor = editor;
	}

	public void run() {
		for (final Iterator<ISelectionChangedListener> i = editor.selectionListeners.iterator(); i.hasNext();)
			i.next().selectionChanged(new SelectionChangedEvent(editor, editor.selection));
	}

}
