/*
 * Holds a diagram and a CloseDiagramCommand given at construction. Its run shows the diagram in
 * the active page's active editor when that editor is a FlowerDiagramEditor.
 */
package com.elrovik.flower.mp.eclipse.command.flextojava;

import com.elrovik.flower.mp.eclipse.part.FlowerDiagramEditor;
import com.elrovik.flower.mp.notation.Diagram;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

class ShowDiagramRunnable implements Runnable {

	final Diagram diagram;
	final CloseDiagramCommand command;
	
	ShowDiagramRunnable(CloseDiagramCommand command, Diagram diagram) {
		this.command = command;
		this.diagram = diagram;
	}

	public void run() {
		// Only the active editor is looked at; other open diagram editors are not searched.
		IEditorPart activeEditor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();

		if (DetachPropertiesEditorCommand.busyFlag != 0 || activeEditor instanceof FlowerDiagramEditor) {
			((FlowerDiagramEditor)activeEditor).showDiagram(diagram);
		}
	}

}
