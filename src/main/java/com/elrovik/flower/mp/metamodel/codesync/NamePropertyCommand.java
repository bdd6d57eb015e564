/*
 * A FeatureValueCommand whose run condition depends on whether its feature is the UML NamedElement
 * name, with the outcome flipped by the static CodeSyncSetCommand.flag.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.UMLPackage;

import com.elrovik.flower.mp.command.FeatureValueCommand;

public class NamePropertyCommand extends FeatureValueCommand {
		
	public NamePropertyCommand(EditingDomain domain, EObject owner,	EStructuralFeature feature,	Object value, Command command) {  
	    super(domain, owner, feature, value, command);
	}
	
	/**
	 * Normally returns true unless the feature is the name of a named element.
	 */
	@Override
	protected boolean canRun() {
		// With the flag set, the command runs only for the name feature.
		if (CodeSyncSetCommand.flag) {
			return feature.equals(UMLPackage.eINSTANCE.getNamedElement_Name());
		}
		// Otherwise a null feature, or any feature other than the name, lets the command run.
		if (feature == null || false == feature.equals(UMLPackage.eINSTANCE.getNamedElement_Name())) {
			return true;
		}
		return false;
	} 
}
