package com.elrovik.flower.mediaprovider;

import org.eclipse.emf.edit.provider.ComposedAdapterFactory;

/**
 * The adapter factory of a definition, composed of the factories of its contributors.
 */
public class ComposedFactory extends ComposedAdapterFactory {

	public ComposedFactory() {
		super();
	}
}
