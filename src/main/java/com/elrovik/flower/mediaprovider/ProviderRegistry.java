package com.elrovik.flower.mediaprovider;

import org.eclipse.emf.ecore.EClass;

/**
 * The root class of the code sync metamodel, set when the code sync contribution initializes.
 */
public class ProviderRegistry {

	public static EClass metamodelPackage;
}
