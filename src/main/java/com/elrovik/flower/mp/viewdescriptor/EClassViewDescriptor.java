package com.elrovik.flower.mp.viewdescriptor;

import org.eclipse.emf.ecore.EClass;

/**
 * A view descriptor for the elements of an EClass.
 */
public abstract class EClassViewDescriptor extends AbstractViewDescriptor {

	public EClassViewDescriptor(String viewType, EClass elementType, int order, Class<? extends AttachableViewAdapter> viewAdapterClass) {
		super(viewType, elementType, order, viewAdapterClass);
	}
}
