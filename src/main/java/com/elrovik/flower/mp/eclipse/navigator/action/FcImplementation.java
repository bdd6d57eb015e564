package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.command.flextojava.AddElementsToDiagramCommand;
import com.elrovik.flower.mp.eclipse.command.javatoflex.StartDragCommand;
import com.elrovik.flower.mp.eclipse.part.FlowerDiagramEditor;
import com.elrovik.flower.mp.notation.Diagram;

import java.util.List;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Adds the selected elements to the diagram a navigator action created and selected for them.
 */
public class FcImplementation {

	/**
	 * Enabled while the diagram editor is active.
	 */
	public boolean isEnabled() {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		return window != null && window.getActivePage() != null && window.getActivePage().getActiveEditor() instanceof FlowerDiagramEditor;
	}

	public void execute(List<?> selection, Diagram diagram) {
		StartDragCommand startDragCommand = new StartDragCommand(selection, diagram);
		if (!startDragCommand.isStartAllowed()) {
			return;
		}
		EditingDomain domain = EditingContext.getEditingDomain(diagram);
		AddElementsToDiagramCommand addElementCommand = new AddElementsToDiagramCommand();
		addElementCommand.setAssociatedXmiIds(startDragCommand.getAssociatedXmiIds());
		addElementCommand.setDiagram(diagram);
		addElementCommand.setEditingDomain(domain);
		addElementCommand.setX(0);
		addElementCommand.setY(0);
		domain.getCommandStack().execute(addElementCommand);
	}
}
