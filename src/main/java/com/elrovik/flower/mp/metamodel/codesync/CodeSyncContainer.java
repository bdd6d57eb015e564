/*
 * A feature-value holder interface that exposes a list of contained EObject values, creates
 * elements for a given EClass and provides a default element.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public interface CodeSyncContainer extends FeatureValueHolder {
	EList<EObject> getValues();

	EObject createElement(EClass eClass);
	
	EObject getDefaultElement();
}
