package com.elrovik.flower.mp.metamodel.codesync.action;

import com.elrovik.flower.mediaprovider.ElementCommandAction;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.uml2.uml.Element;

/**
 * Adds a new code sync element to the selected element, in the first changeable containment of
 * the selected element that takes it.
 */
public abstract class AbstractCodeSyncAction extends ElementCommandAction {

	private Element element;

	protected abstract Element createElement();

	@Override
	protected Element getElement() {
		element = createElement();
		return element;
	}

	@Override
	protected EReference getFeature(EObject ownerElement) {
		for (EReference reference : ownerElement.eClass().getEAllContainments()) {
			if (reference.isChangeable() && !reference.isDerived() && reference.getEReferenceType().isInstance(element)) {
				return reference;
			}
		}
		return null;
	}
}
