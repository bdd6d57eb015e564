/*
 * Keeps a reference to its CodeSyncJavaPackage2 owner and adds one extra name, the nestedViewName
 * constant, to the nested view types after the base descriptor creates its own.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.viewdescriptor.NestedViewDescriptorBase;

import org.eclipse.emf.ecore.EReference;

class NestedViewTypeDescriptor extends NestedViewDescriptorBase {

	private static final String nestedViewName = "".intern();

	final CodeSyncJavaPackage2 owner;

	NestedViewTypeDescriptor(final CodeSyncJavaPackage2 owner, String modelElementFullQualifiedName,
			int depthIndex, EReference nestedViewEReference, String objectMapper) {
		super(modelElementFullQualifiedName, depthIndex, nestedViewEReference, objectMapper);
		this.owner = owner;
	}

	@Override public void createNestedViewTypes() {
		// Add base nested view types
		super.createNestedViewTypes();

			// Runs after the base call, so the extra name follows the base types.
			getNestedViewTypes().add(nestedViewName);
	}
}
