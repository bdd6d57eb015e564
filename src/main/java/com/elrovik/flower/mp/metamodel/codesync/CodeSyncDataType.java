/*
 * Declares a UML data type that is also a code sync element and can create UML associations and
 * look them up by name, optionally with navigability, uniqueness and a given association EClass.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.DataType;

public interface CodeSyncDataType extends DataType, CodeSyncElement {

	EList<Association> getSuffix();
	
	Association createAssociation(String name, EClass associationClass);

	Association getAssociationByName(String name); 
	
	Association getAssociation(String name);

	Association createAssociationFull(String name, boolean navigable, EClass associationClass, boolean isUnique);
	
}
