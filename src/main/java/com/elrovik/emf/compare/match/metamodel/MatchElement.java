/*
 * Defines, when the class loads, an EClass with one element reference that is not put in any
 * package, and gives that class to each instance so the element is held as a reflective feature
 * value.
 */
package com.elrovik.emf.compare.match.metamodel;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * The element a match was found for.
 */
public class MatchElement extends EObjectImpl {

	public static final EClass MATCH_ELEMENT = EcoreFactory.eINSTANCE.createEClass();

	public static final EReference MATCH_ELEMENT__ELEMENT = EcoreFactory.eINSTANCE.createEReference();

	static {
		MATCH_ELEMENT.setName("MatchElement");
		MATCH_ELEMENT__ELEMENT.setName("element");
		MATCH_ELEMENT__ELEMENT.setEType(EcorePackage.Literals.EOBJECT);
		// Attached before any instance exists, because eGet and eSet look features up through this
		// class.
		MATCH_ELEMENT.getEStructuralFeatures().add(MATCH_ELEMENT__ELEMENT);
	}

	public MatchElement() {
		eSetClass(MATCH_ELEMENT);
	}

	public EObject getElement() {
		return (EObject) eGet(MATCH_ELEMENT__ELEMENT);
	}

	public void setElement(EObject element) {
		eSet(MATCH_ELEMENT__ELEMENT, element);
	}
}
