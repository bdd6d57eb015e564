package com.elrovik.flower.mp.eclipse.part;

import java.util.EventObject;

import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.ui.PlatformUI;

/**
 * Updates the dirty state of the editor when a command stack of its models changes.
 */
class EditorListener implements CommandStackListener {
	final FlowerDiagramEditor editor;

	EditorListener(FlowerDiagramEditor editor) {
		this.editor = editor;
	}

	public void commandStackChanged(EventObject event) {
		PlatformUI.getWorkbench().getDisplay().asyncExec(new DirtyStateRunnable(this));
	}
}
