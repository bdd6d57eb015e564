/*
 * EMF object that pairs a structural feature with a value and an optional name. All three are read
 * and written reflectively through eGet/eSet with feature constants, so it has no generated
 * fields.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class FeatureValueHolderImpl extends MinimalEObjectImpl.Container implements FeatureValueHolder {
	protected FeatureValueHolderImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncFeatures.FEATURE_VALUE_HOLDER;
	}

	@Override
	protected int eStaticFeatureCount() {
		// With zero static features, every feature id counts as dynamic in MinimalEObjectImpl, so
		// eGet/eSet keep the values in the object's dynamic settings storage.
		return 0;
	}

	public Object getValue() {
		// Returns whatever was last stored; the type depends on the feature being recorded.
		return eGet(CodeSyncFeatures.FEATURE_VALUE_HOLDER__VALUE);
	}

	public void setValue(Object value) {
		eSet(CodeSyncFeatures.FEATURE_VALUE_HOLDER__VALUE, value);
	}

	public String getName() {
		return (String) eGet(CodeSyncFeatures.FEATURE_VALUE_HOLDER__NAME);
	}

	public void setName(String value) {
		eSet(CodeSyncFeatures.FEATURE_VALUE_HOLDER__NAME, value);
	}

	public EStructuralFeature getFeature() {
		return (EStructuralFeature) eGet(CodeSyncFeatures.FEATURE_VALUE_HOLDER__FEATURE);
	}

	public void setFeature(EStructuralFeature value) {
		eSet(CodeSyncFeatures.FEATURE_VALUE_HOLDER__FEATURE, value);
	}
}
