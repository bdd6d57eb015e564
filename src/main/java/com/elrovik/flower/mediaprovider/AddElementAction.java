/*
 * Adds a newly built UML element to the single selected object through an EMF AddCommand run on
 * the editing context's active command stack. Subclasses supply the new element and the reference
 * that receives it. run stores the selection before createAddCommand reads it, so createAddCommand
 * relies on run having set selected.
 */
package com.elrovik.flower.mediaprovider;

import java.util.List;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;

public abstract class AddElementAction extends FlowerAction {
	private String label;
	protected EObject selected;

	public AddElementAction() {
		multipleSelectionEnablement = false;
	}

	public String getLabel() {
		return this.label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	protected abstract Element getNewElement();

	protected abstract EReference getFeature(EObject owner);

	protected Command createAddCommand(EditingDomain domain) {
		AbstractCommand command = (AbstractCommand) AddCommand.create(domain, this.selected, this.getFeature(this.selected), this.getNewElement());

		try {
			// A null label leaves the command's default label in place.
			if (this.getLabel() != null) {
				command.setLabel(this.getLabel());
			}

			return command;
		} catch (RuntimeException e) {
			throw e;
		}
	}

	@Override
	public void run(List<?> selection) {
		// Only the first selected item is used; an empty selection makes next() throw.
		this.selected = (EObject) selection.iterator().next();
		EditingContext context = EditingContext.getContext(this.selected);
		context.getActiveCommandStack().execute(this.createAddCommand(context));
	}
}
