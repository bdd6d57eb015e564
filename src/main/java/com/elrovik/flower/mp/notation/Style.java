/*
 * A named style for one view type, wrapping an arbitrary value that can be replaced.
 */
package com.elrovik.flower.mp.notation;

import org.eclipse.emf.ecore.EObject;

public interface Style extends EObject {

	String getName();

	String getViewType();

	Object getWrappedValue();

	void setWrappedValue(Object value);

}
