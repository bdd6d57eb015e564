package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.emf.ecore.EObject;

import com.elrovik.flower.mp.metamodel.codesync.ObjectMapping;

/**
 * Writes the super types of a classifier; the classifier's writer is its parent.
 */
public abstract class FeatureHelper<ME extends EObject, PAE> extends ObjectMapping<ME, String, PAE> {

	protected FeatureSyncBase<?> parent;
}
