/*
 * Feature view descriptor for a reference whose view always reports itself as fixed. It keeps the
 * CodeSyncAsPackage2 instance passed to its constructor.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.viewdescriptor.FeatureViewDescriptor;

import org.eclipse.emf.ecore.EReference;

class ReferenceViewDescriptor extends FeatureViewDescriptor {

	final CodeSyncAsPackage2 outer;
	
	ReferenceViewDescriptor(CodeSyncAsPackage2 outer, String id, int minInstances, EReference reference, String labelPropertyName) {
		super(id, minInstances, reference, labelPropertyName);
		this.outer = outer;
	}

	@Override
	protected boolean isFixed() {
		return true;
	}
	
}
