/*
 * Subclasses name a structural feature and compute a value, and execute sets that feature on the
 * diagram chosen by setDiagramId through a SetCommand on the diagram's own command stack, so the
 * change can be undone. setDiagramId has to be called first, since target starts null.
 */
package com.elrovik.flower.mp.diagram.dialog.command;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.command.flextojava.AbstractSimpleCommand;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Sets a property of a diagram, as an undoable command.
 */
public abstract class UpdateDiagramPropertyCommand extends AbstractSimpleCommand {

	public static int counter;

	protected EObject target;

	public void setDiagramId(long diagramId) {
		target = (EObject) EditingContext.getObject(diagramId);
	}

	public void executeCommand() {
		execute();
	}

	public void execute() {
		EditingDomain domain = EditingContext.getEditingDomain(target);
		domain.getCommandStack().execute(SetCommand.create(domain, target, getNewElementsPackageFeature(), resolveNewValue()));
	}

	protected abstract Object resolveNewValue();

	protected abstract EStructuralFeature getNewElementsPackageFeature();
}
