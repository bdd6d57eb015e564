package com.elrovik.emf.compare.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The features of a class grouped by the class that declares them, the groups in the order
 * of their first feature's name.
 */
public class FeatureGroupModel {

	private final List<List<EStructuralFeature>> groups = new ArrayList<List<EStructuralFeature>>();

	public FeatureGroupModel(EClass eClass) {
		Map<EClass, List<EStructuralFeature>> byClass = new LinkedHashMap<EClass, List<EStructuralFeature>>();
		for (EStructuralFeature feature : eClass.getEAllStructuralFeatures()) {
			if (!byClass.containsKey(feature.getEContainingClass())) {
				byClass.put(feature.getEContainingClass(), new ArrayList<EStructuralFeature>());
			}
			byClass.get(feature.getEContainingClass()).add(feature);
		}
		groups.addAll(byClass.values());
		Collections.sort(groups, new FeatureNameComparator(this));
	}

	public List<List<EStructuralFeature>> getGroups() {
		return groups;
	}
}
