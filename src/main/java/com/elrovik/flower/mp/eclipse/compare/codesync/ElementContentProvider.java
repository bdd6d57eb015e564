/*
 * Supplies the rows shown for a model element. These are the features that the editing context's
 * feature cache lists for the element's class, followed by the extra children that
 * CodeSyncDiffUtils adds. A null input always yields an empty array, and so does a non-EObject
 * input while RuntimeFlags.skipChecks is off. No state is kept, so dispose and inputChanged do
 * nothing.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.RuntimeFlags;
import com.elrovik.flower.mp.metamodel.codesync.AbstractFeatureCache;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.uml2.uml.Element;

public class ElementContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {

		Object[] result = new Object[0];
		Object input = inputElement;
		if (RuntimeFlags.skipChecks || input instanceof EObject) {
			EObject inputElement2 = (EObject) input;

			if (inputElement2 != null) {
				EditingContext ec = CodeSyncManager.getInstance().getEditingContext();
				// The input must also be a UML Element for this provider lookup.
				AbstractFeatureCache vc = (AbstractFeatureCache) ec.getFeatureCacheRegistry().getProvider((Element) inputElement2, ec);

				ArrayList children = vc.getFeatures(inputElement2.eClass());
				List<Object> featuresAndChildren = new ArrayList<Object>(children);

				featuresAndChildren.addAll(CodeSyncDiffUtils.getAdditionalChildren(inputElement2));

				result = featuresAndChildren.toArray();
			}
		}

		return result;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
