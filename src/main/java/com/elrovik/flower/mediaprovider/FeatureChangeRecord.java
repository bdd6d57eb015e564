/*
 * Holds one recorded change: an object, which of its structural features changed, and the
 * ChangeValue, all set in the constructor.
 */
package com.elrovik.flower.mediaprovider;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class FeatureChangeRecord {
	protected EObject element;
	protected EStructuralFeature feature;
	protected ChangeValue value;

	public FeatureChangeRecord(EObject element, EStructuralFeature feature, ChangeValue value) {
		this.element = element;
		this.feature = feature;
		this.value = value;
	}
}
