/*
 * Selects a diagram in the diagram editor. run first adds a OneShotSelectionListener to the
 * selection provider of the navigator view, then passes the diagram to FlowerDiagramEditor.select
 * as a structured selection.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.eclipse.navigator.NavigatorViewProvider;
import com.elrovik.flower.mp.eclipse.part.FlowerDiagramEditor;
import com.elrovik.flower.mp.notation.Diagram;

import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Adds a listener to the view's selection provider and then selects the
 * diagram in the diagram editor.
 */
class OpenDiagramRunnable implements Runnable {
	final DiagramAsyncAction action;
	final Diagram diagram;

	OpenDiagramRunnable(DiagramAsyncAction action, Diagram diagram){
		this.action = action;
		this.diagram = diagram;
	}
	
	public void run() { 
		ISelectionProvider selectionProvider = NavigatorViewProvider.instance.getView().getViewSite().getSelectionProvider();
		
		// The listener is added before select so that it is already in place for any selection
		// change that the select call causes.
		selectionProvider.addSelectionChangedListener(new OneShotSelectionListener(this, selectionProvider));
		
		FlowerDiagramEditor.select(new StructuredSelection(diagram));
	}
}
