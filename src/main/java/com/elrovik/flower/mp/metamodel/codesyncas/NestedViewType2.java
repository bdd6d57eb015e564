/*
 * Reference view descriptor that keeps its owning package and appends one more nested view type to
 * the ones it inherits.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.viewdescriptor.ReferenceViewDescriptor;

import org.eclipse.emf.ecore.EReference;

class NestedViewType2 extends ReferenceViewDescriptor {
	
	NestedViewType2(CodeSyncAsPackage2 owner, String id, int size, EReference reference, String name) {
		super(id, size, reference, name);
		this.owner = owner;
	}
	
	/**
	 * Adds one more nested view type to the inherited ones.
	 */
	@Override
	public void createNestedViewTypes() {
		super.createNestedViewTypes();
		// Runs after the super call, so the extra type is added last, after the inherited nested
		// types.
		getNestedViewTypes().add(NESTED_VIEW_TYPE);
	}
	
	/**
	 * kind reference
	 */
	final CodeSyncAsPackage2 owner;
	
	/**
	 * constant
	 */
	private static final String NESTED_VIEW_TYPE = ((String) "");

}
