package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * The kind of an element, which an element and its counterpart share: its UML metaclass.
 */
public class UnaryKind {

	public static String getKey(NamedElement element) {
		EClass eClass = element.eClass();
		while (eClass.getEPackage() != UMLPackage.eINSTANCE && !eClass.getESuperTypes().isEmpty())
			eClass = eClass.getESuperTypes().get(0);
		return eClass.getName();
	}

	/**
	 * @return whether the element has no declaration in the code
	 */
	public static boolean isIgnored(CodeSyncElement element) {
		return !CodeSyncCommandUtil.isInCodeSync(element);
	}
}
