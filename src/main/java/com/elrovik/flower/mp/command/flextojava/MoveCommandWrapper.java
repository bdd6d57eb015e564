/*
 * Reorders a view inside its container. setObjectId resolves the view at once, and execute builds
 * an EMF MoveCommand on the view's containment feature to put it at newIndex, then runs it through
 * appendAndExecute.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.notation.View;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.edit.command.MoveCommand;

public class MoveCommandWrapper extends AbstractEMFDiagramCommand {
	private int newIndex;
	private int objectId;
	private View view;

	public int getNewIndex() {
		return newIndex;
	}

	public void setNewIndex(int newIndex) {
		this.newIndex = newIndex;
	}

	public int getObjectId() {
		return objectId;
	}

	public void setObjectId(int objectId) {
		this.objectId = objectId;
		// Resolved at set time, so the id must be set before execute and must name a View.
		view = (View)EditingContext.getObject(objectId);
	}

	@Override
	public void execute() {		
		// Using the view's own containment feature keeps the move within the list that already
		// holds it; newIndex is a position in that list.
		EReference feature = view.eContainmentFeature();
		Command cmd = MoveCommand.create(editingDomain, view.eContainer(), feature, view, newIndex);
		appendAndExecute(cmd);
	}
}
