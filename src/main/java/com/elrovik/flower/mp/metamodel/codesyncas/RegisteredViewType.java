/*
 * Generalization edge view descriptor that keeps its owning package. On registration, it adds its
 * own view type to the nested types of the descriptor registered under a fixed id.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor.GeneralizationEdgeViewDescriptor;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorRegistry;

import org.eclipse.emf.ecore.EClass;

class RegisteredViewType extends GeneralizationEdgeViewDescriptor {

	RegisteredViewType(CodeSyncAsPackage2 owner, String id, EClass sourceType, int size, Class targetView) {
		super(id, sourceType, size, targetView);
		this.owner = owner;
	}
	
	@Override
	public void onRegister() {
		// Does not call super, so this lookup and add is the only work done on registration.
		ViewDescriptorRegistry.getInstance().getDescriptor(PARENT_VIEW_TYPE).getNestedViewTypes().add(getViewType());
	}
	
	/**
	 * kind reference
	 */
	final CodeSyncAsPackage2 owner;
	
	private static final String PARENT_VIEW_TYPE = (String) "";
}
