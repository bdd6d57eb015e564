/*
 * Widens the base test for message-occurrence features: any feature of a
 * MessageOccurrenceSpecification counts as one, while other models fall back to the base rule.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.command;

import com.elrovik.flower.mp.command.AbstractEdgeCommand;
import com.elrovik.flower.mp.command.ObjectsParameter;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.MessageOccurrenceSpecification;

public class MessageOccurrenceFeatureCommand extends AbstractEdgeCommand {

	public MessageOccurrenceFeatureCommand(EditingDomain domain,
			Collection<?> collection) {
		super(domain, collection);
	}
	
	public MessageOccurrenceFeatureCommand(EditingDomain domain, ObjectsParameter objectsParameter) {
		super(domain, objectsParameter);
	}

	@Override
	protected boolean isMessageOccurrenceFeature(EObject model, EStructuralFeature feature) {
		// The feature argument is ignored for a MessageOccurrenceSpecification; it only reaches
		// the base call for other models.
		return model instanceof MessageOccurrenceSpecification ? true : super.isMessageOccurrenceFeature(model, feature);
	}
}
