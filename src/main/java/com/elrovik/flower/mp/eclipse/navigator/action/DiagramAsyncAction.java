/*
 * Adds two helpers that hand a diagram to a runnable queued on the workbench display with
 * asyncExec, so the work runs later on the UI thread and the caller returns at once.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.metamodel.classmetamodel.action.ClassMetamodelAction;
import com.elrovik.flower.mp.notation.Diagram;

import org.eclipse.ui.PlatformUI;

/**
 * Runs the diagram operations asynchronously on the UI thread.
 */
public class DiagramAsyncAction extends ClassMetamodelAction {

	public DiagramAsyncAction(String text) {
		super(text);
	}

	protected void updateDiagramAsync(Diagram diagram) {
		PlatformUI.getWorkbench().getDisplay().asyncExec(new OpenDiagramEditorRunnable(this, diagram));
	}

	/**
	 * Unlike updateDiagramAsync, this queues OpenDiagramRunnable rather than
	 * OpenDiagramEditorRunnable.
	 */
	protected void refreshDiagramAsync(Diagram diagram) {
		PlatformUI.getWorkbench().getDisplay().asyncExec(new OpenDiagramRunnable(this, diagram));
	}
}
