/*
 * A feature view descriptor tied to a CodeSyncJavaPackage2 owner that appends one nested view type
 * of its own to those of its superclass.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.viewdescriptor.FeatureViewDescriptor;

import org.eclipse.emf.ecore.EReference;

class ThirdReferenceViewDescriptor extends FeatureViewDescriptor {
	final CodeSyncJavaPackage2 owner;
	private static final String viewType;
	static {
		viewType = "".intern();
	}
	ThirdReferenceViewDescriptor(CodeSyncJavaPackage2 owner, String propertyName, int axisY, EReference eReference, String diff) {
		super(propertyName, axisY, eReference, diff);
		this.owner = owner;
	}
	
	@Override
	public void createNestedViewTypes() {
		// The superclass registers its types first, so this type is appended after them.
		super.createNestedViewTypes();
		getNestedViewTypes().add(viewType);
	}
}
