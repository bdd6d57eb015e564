/*
 * Feature value holder that also carries a label, stored reflectively like its parent's fields.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EClass;

public class LabeledElementImpl extends FeatureValueHolderImpl implements LabeledElement {
	protected LabeledElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Overrides the parent's class, so reflective access also resolves the label feature.
		return CodeSyncFeatures.LABELED_ELEMENT;
	}

	public String getLabel() {
		return (String) eGet(CodeSyncFeatures.LABELED_ELEMENT__LABEL);
	}

	public void setLabel(String label) {
		eSet(CodeSyncFeatures.LABELED_ELEMENT__LABEL, label);
	}
}
