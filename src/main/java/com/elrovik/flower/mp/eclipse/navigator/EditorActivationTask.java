/*
 * Runnable that marks the given editor as activated; run throws ClassCastException unless the
 * editor is a FlowerDiagramEditor.
 */
package com.elrovik.flower.mp.eclipse.navigator;

import com.elrovik.flower.mp.eclipse.part.FlowerDiagramEditor;

import org.eclipse.ui.IEditorPart;

class EditorActivationTask implements Runnable {
	
	final EditorLinkListener listener;
	final IEditorPart editor;
	
	EditorActivationTask(EditorLinkListener listener, IEditorPart editor) {
		this.listener = listener;
		this.editor = editor;
	}
	
	public void run() {
		((FlowerDiagramEditor)editor).setActivated(true);
	}
}
