package com.elrovik.flower.mediaprovider;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.impl.EcoreFactoryImpl;

/**
 * Ecore factory owned by the editor registry.
 */
class StringPassthroughEcoreFactory extends EcoreFactoryImpl {

	final EditorRegistry		owner;

	StringPassthroughEcoreFactory(EditorRegistry owner) {
		this.owner = owner;
	}

	/**
	 * Returns the given string unchanged.
	 */
	public Object createEJavaObjectFromString(EDataType eDataType,
			String initialValue) {
		return initialValue;
	}
}
