/*
 * Deletes one diagram view through EMF's DeleteCommand. The view comes straight from the
 * three-argument constructor or the setter. When neither gave one, it is found by looking up
 * objectId in EditingContext.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.View;

import java.util.Collections;

import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class DeleteCommandWrapper extends AbstractEMFDiagramCommand {
	/**
	 * Used only when elementToDelete is null; stays 0 if never set.
	 */
	public int objectId;
	public View elementToDelete;
	
	public DeleteCommandWrapper() {
	}
	
	public DeleteCommandWrapper(EditingDomain editingDomain, Diagram diagram, View elementToDelete) {
		this.editingDomain = editingDomain;
		this.diagram = diagram;
		this.elementToDelete = elementToDelete;
	}

	public int getObjectId() {
		return objectId;
	}

	public void setObjectId(int diagramId) {
		this.objectId = diagramId;
	}

	public View getElementToDelete() {
		return elementToDelete;
	}
	
	public void setElementToDelete(View elementToDelete) {
		this.elementToDelete = elementToDelete;
	}
	
	@Override
	public void execute() {
		super.execute();
		// A view that was given directly takes precedence over objectId.
		View view = getElementToDelete() != null ? getElementToDelete() : (View)EditingContext.getObjectById(objectId);
		// Wrapping the view in a singleton collection deletes exactly this one view.
		appendAndExecute(DeleteCommand.create(editingDomain, Collections.singleton(view)));
	}

}
