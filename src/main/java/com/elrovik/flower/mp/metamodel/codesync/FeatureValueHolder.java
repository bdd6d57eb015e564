package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Declares an EObject that pairs a name and a structural feature with an untyped value.
 * CodeSyncElement maps String keys to these holders.
 */
public interface FeatureValueHolder extends EObject {

	Object getValue();
	void setValue(Object value);

	String getName();
	void setName(String value);

	EStructuralFeature getFeature();
	void setFeature(EStructuralFeature value);

}
