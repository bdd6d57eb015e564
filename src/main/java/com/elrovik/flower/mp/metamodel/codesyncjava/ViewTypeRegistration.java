package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor.GeneralizationEdgeViewDescriptor;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorRegistry;

import org.eclipse.emf.ecore.EClass;

/**
 * Registers its view type as a nested view type of another view descriptor.
 */
class ViewTypeRegistration extends GeneralizationEdgeViewDescriptor {

	private static final String viewTypeName = "".intern();

	final CodeSyncJavaPackage2 owner;

	ViewTypeRegistration(final CodeSyncJavaPackage2 owner, final String propertyViewName, EClass bmClass, int assocPackageTieProperty, Class viewDescriptorFile) {
		super(propertyViewName, bmClass, assocPackageTieProperty, viewDescriptorFile);
		this.owner = owner;
	}

	public void onRegister() {
		// Add this view type as a nested view type of the parent descriptor
		ViewDescriptorRegistry.getInstance().getDescriptor(viewTypeName).getNestedViewTypes().add(getViewType());
	}
}
