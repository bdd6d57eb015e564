/*
 * Same behavior as FeatureViewDescriptor; the constructor only forwards view type, order, feature
 * and label property.
 */
package com.elrovik.flower.mp.viewdescriptor;

import org.eclipse.emf.ecore.EReference;

/**
 * A {@link FeatureViewDescriptor}.
 */
public class ViewTypeBase extends FeatureViewDescriptor {

	public ViewTypeBase(String viewType, int order, EReference feature, String labelPropertyName) {
		super(viewType, order, feature, labelPropertyName);
	}
}
