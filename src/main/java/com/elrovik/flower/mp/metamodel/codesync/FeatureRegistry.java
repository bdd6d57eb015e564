/*
 * Collects structural features in a list and in a name index, and references in a separate list.
 * Callers add items through addFeature and addReference, and the getters return the live
 * collections, not copies.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Stores structural features and references
 */
public class FeatureRegistry {

	private List<EStructuralFeature> features;
	private List<EReference> references;
	private Map<String, EStructuralFeature> featuresByName;
	
	public FeatureRegistry() {
		features = new ArrayList<EStructuralFeature>();
		references = new ArrayList<EReference>();
		featuresByName = new HashMap<String, EStructuralFeature>();
	}
	
	public List<EStructuralFeature> getFeatures() {
		return features;
	}

	public List<EReference> getReferences() {
		return references;
	}

	public Map<String, EStructuralFeature> getFeaturesByName() {
		return featuresByName;
	}

	public void addFeature(EStructuralFeature feature) {
		getFeatures().add(feature);
		// A second feature with the same name replaces the first one in the map, while both stay
		// in the list. A null feature is added to the list and then fails here with a
		// NullPointerException.
		getFeaturesByName().put(feature.getName(), feature);
	}
	
	public void addReference(EReference reference) {
		// References are added only to this list; they never enter the feature list or the name
		// map.
		getReferences().add(reference);
	}
	
}
