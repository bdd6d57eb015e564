/*
 * Creates an instance of the given class through the given factory and casts it to a UML Element,
 * so a class whose instances are not Elements throws ClassCastException; createElement just
 * forwards to create.
 */
package com.elrovik.flower.mediaprovider;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Element;

/**
 * Creates the model elements of a metamodel for a container.
 */
public class ModelElementFactory {

	public static Element createElement(EFactory factory, EClass eClass, EObject container) {
		return create(factory, eClass, container);
	}

	public static Element create(EFactory factory, EClass eClass, EObject container) {
		return (Element) factory.create(eClass);
	}
}
