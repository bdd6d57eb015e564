/*
 * Turns one selected property into an association end. The action is hidden for multiple
 * selections and shown for association synchronizers. It is enabled only when the property has no
 * association and both its type and its owner are classifiers. run builds the association outside
 * any command, then executes one compound command that places it in a package and adds the
 * property as a member end, so one undo reverts both.
 */
package com.elrovik.flower.mp.metamodel.codesync.action;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.contributions.FlowerActionContribution;
import com.elrovik.flower.mp.metamodel.codesync.AssociationSynchronizer;

import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Makes an association of the selected property: the property becomes a member end of a new
 * association in the package of its classifier, whose owned end is typed by that classifier.
 */
public abstract class AbstractAssociationAction extends FlowerActionContribution {

	public AbstractAssociationAction() {
		setMultipleSelectionVisibility(false);
		configureClassesVisibility();
	}

	protected void configureClassesVisibility() {
		// Runs from the constructor, so an override runs before the subclass's own fields are
		// initialized.
		getClassesVisibility().add(AssociationSynchronizer.class);
	}

	@Override
	public boolean isEnabled(List<?> selection) {
		// Only the first element is checked; the constructor hides the action for multiple
		// selections.
		Property property = (Property) selection.get(0);
		return property.getAssociation() == null && property.getType() instanceof Classifier && property.getOwner() instanceof Classifier;
	}

	@Override
	public void run(List<?> selection) {
		Property property = (Property) selection.get(0);
		Classifier classifier = (Classifier) property.getOwner();
		EditingDomain domain = EditingContext.getEditingDomain(property);
		Association association = UMLFactory.eINSTANCE.createAssociation();
		// The owned end is created on the detached association before any command runs, so the
		// first command adds it together with the association.
		association.createOwnedEnd(null, classifier);
		CompoundCommand command = new CompoundCommand();
		// The association goes first into the classifier's nearest package; then the property
		// joins its member ends.
		command.append(new AddCommand(domain, classifier.getNearestPackage(), UMLPackage.Literals.PACKAGE__PACKAGED_ELEMENT, association));
		command.append(new AddCommand(domain, association, UMLPackage.Literals.ASSOCIATION__MEMBER_END, property));
		domain.getCommandStack().execute(command);
	}
}
