/*
 * Keeps relationship ends in step when a generalization's general or an interface realization's
 * contract is set: canRun queues an UpdateRelationshipEndsCommand carrying the old and new target,
 * and returns true in every case.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.command;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Relationship;
import org.eclipse.uml2.uml.UMLPackage;

import com.elrovik.flower.mp.command.FeatureValueCommand;

public class GeneralizationCommand extends FeatureValueCommand {

	public GeneralizationCommand(EditingDomain domain, Relationship owner,
			EStructuralFeature feature, Object value, Command replacedCommand) {
		super(domain, owner, feature, value, replacedCommand);
	}

	@Override
	protected boolean canRun() {
		if (!(UMLPackage.eINSTANCE.getGeneralization_General().equals(feature) ||
				UMLPackage.eINSTANCE.getInterfaceRealization_Contract().equals(feature)))
			return true;
		Object oldParent = object.eGet(feature);
		// Objects.equals treats two nulls as equal, so setting the same target again, or null over
		// null, queues nothing.
		if (java.util.Objects.equals(oldParent, value))
			return true;			
		commandList.add(new com.elrovik.flower.mp.command.UpdateRelationshipEndsCommand(flowerDomain, (Relationship)object,
				(Element)oldParent, (Element)value));
		return true;
	}
}
