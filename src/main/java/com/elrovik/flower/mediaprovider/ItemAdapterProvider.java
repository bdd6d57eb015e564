/*
 * Source of extra adapters for ExtendedAdapterFactory: adapt returns null to decline a target, and
 * registration sets factory and merges getSupportedTypes.
 */
package com.elrovik.flower.mediaprovider;

import java.util.Collection;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EObject;

public abstract class ItemAdapterProvider {

	protected ExtendedAdapterFactory factory;
	
	public abstract Collection<Object> getSupportedTypes();
	
	public abstract void dispose();
	
	public abstract Adapter adapt(EObject target);
}
