package com.elrovik.emf.compare.diff;

import org.eclipse.emf.ecore.EObject;

/**
 * A difference about one element of the compared models.
 */
public interface DiffElement extends EObject {

	EObject getElement();

	void setElement(EObject element);
}
