/*
 * An action contributor that must also supply an EMF adapter factory.
 */
package com.elrovik.flower.mediaprovider;

import org.eclipse.emf.common.notify.AdapterFactory;

@SuppressWarnings("rawtypes")
public abstract class AdapterFactoryContributor extends ActionContributor {
	public abstract AdapterFactory getAdapterFactory();
}
