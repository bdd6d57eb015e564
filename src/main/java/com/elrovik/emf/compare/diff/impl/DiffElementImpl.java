/*
 * Base of the diff classes: each subclass passes its EClass, and the element reference is stored
 * reflectively under the feature the diff package declares for all differences.
 */
package com.elrovik.emf.compare.diff.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;

import com.elrovik.emf.compare.diff.DiffElement;
import com.elrovik.emf.compare.diff.DiffPackage;

public abstract class DiffElementImpl extends EObjectImpl implements DiffElement {

	protected DiffElementImpl(EClass eClass) {
		eSetClass(eClass);
	}

	public EObject getElement() {
		return (EObject) eGet(DiffPackage.DIFF_ELEMENT__ELEMENT);
	}

	public void setElement(EObject element) {
		eSet(DiffPackage.DIFF_ELEMENT__ELEMENT, element);
	}
}
