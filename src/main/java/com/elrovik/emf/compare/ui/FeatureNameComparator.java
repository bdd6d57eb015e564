/*
 * Orders lists of EStructuralFeature alphabetically by the name of each list's first feature,
 * using String.compareTo; every compared element must be a non-empty list of features.
 */
package com.elrovik.emf.compare.ui;

import java.util.Comparator;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

class FeatureNameComparator implements Comparator<Object> {
	
	final FeatureGroupModel group;

	FeatureNameComparator(FeatureGroupModel group) {
		this.group = group;
	}

	public int compare(Object arg0, Object arg1) {
		return ((List<EStructuralFeature>)arg0).get(0).getName().compareTo(((List<EStructuralFeature>)arg1).get(0).getName());
	}
}
