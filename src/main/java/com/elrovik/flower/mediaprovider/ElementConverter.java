/*
 * Contract for turning one EObject into another; the converters map, keyed by EClass, is one
 * static instance shared through the interface.
 */
package com.elrovik.flower.mediaprovider;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public interface ElementConverter {
	Map<EClass, ElementConverter> converters = new HashMap();

	EObject convert(EObject element);
}
