/*
 * Style object whose accessors all go through reflective eGet and eSet with the notation feature
 * literals, keeping no fields here; of its features, only the wrapped value has a setter.
 */
package com.elrovik.flower.mp.notation.impl;

import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.Style;

import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class StyleImpl extends MinimalEObjectImpl.Container implements Style {

	public String getName() {
		return (String) eGet(NotationPackage.Literals.STYLE__NAME);
	}

	public String getViewType() {
		return (String) eGet(NotationPackage.Literals.STYLE__VIEW_TYPE);
	}

	public Object getWrappedValue() {
		return eGet(NotationPackage.Literals.STYLE__WRAPPED_VALUE);
	}

	public void setWrappedValue(Object value) {
		eSet(NotationPackage.Literals.STYLE__WRAPPED_VALUE, value);
	}

}
