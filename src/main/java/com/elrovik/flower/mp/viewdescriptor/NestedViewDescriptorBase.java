/*
 * Adds nothing to FeatureViewDescriptor; the constructor forwards all four arguments, so it
 * creates the same compartment nodes.
 */
package com.elrovik.flower.mp.viewdescriptor;

import org.eclipse.emf.ecore.EReference;

/**
 * A {@link FeatureViewDescriptor}.
 */
public class NestedViewDescriptorBase extends FeatureViewDescriptor {

	public NestedViewDescriptorBase(String viewType, int order, EReference feature, String labelPropertyName) {
		super(viewType, order, feature, labelPropertyName);
	}
}
