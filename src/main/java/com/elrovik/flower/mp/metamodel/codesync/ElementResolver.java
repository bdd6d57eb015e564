package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Element;

/**
 * Finds the model element a code sync element stands for (its owner element).
 */
public class ElementResolver {

	public static Element resolve(EObject object) {
		return object instanceof CodeSyncElement ? ((CodeSyncElement) object).getOwnerElement() : null;
	}
	
	public static Element resolveProxy(EObject object) {
		return resolve(object);
	}
	
	public static Element getDefiningElement(EObject object) {
		return resolve(object);
	}
	
	public static Element getMappedElement(EObject object) {
		return resolve(object);
	}
	
	/**
	 * Whether the element stands for another model element.
	 */
	public static boolean isRelevant(EObject object) {
		return resolve(object) != null;
	}
	
	public static Element getContainer(EObject object) {
		return resolve(object);
	}
	
	/**
	 * Makes the code sync element stand for the given element.
	 */
	public static void transfer(EObject proxy, EObject element) {
		((CodeSyncElement) proxy).setOwnerElement((Element) element);
	}
}
