/*
 * A FeatureValueHolder that also carries a string label that can be read and set.
 */
package com.elrovik.flower.mp.metamodel.codesync;

public interface LabeledElement extends FeatureValueHolder {
	String getLabel();
	void setLabel(String label);
}
