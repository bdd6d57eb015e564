/*
 * Selects one model object, found by endRelationId, in the navigator. The work is queued with
 * asyncExec on the workbench display thread, so executeCommand returns before the selection
 * happens, and the id is read only when the runnable runs.
 */
package com.elrovik.flower.mp.eclipse.command.flextojava;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.command.flextojava.AbstractSimpleDiagramCommand;
import com.elrovik.flower.mp.eclipse.part.FlowerDiagramEditor;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.PlatformUI;

public class SelectInNavigatorCommand extends AbstractSimpleDiagramCommand {
	private Integer endRelationId;

	public Integer getEndRelationId() {
		return endRelationId;
	}

	public void setEndRelationId(Integer endRelationId) {
		this.endRelationId = endRelationId;
	}

	@Override
	public void executeCommand() {
		PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
			@Override
			public void run() {
				// A null endRelationId fails here, inside the runnable, rather than in
				// executeCommand.
				Object item = EditingContext.getObjectById(endRelationId.intValue());
				StructuredSelection selection = new StructuredSelection(item);
				
				FlowerDiagramEditor.selectInNavigator(selection);
			}
		});
	}
}
