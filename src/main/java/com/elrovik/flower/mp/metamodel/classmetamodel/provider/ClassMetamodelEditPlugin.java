package com.elrovik.flower.mp.metamodel.classmetamodel.provider;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * The resource locator (images and strings) of the class metamodel item providers.
 */
public class ClassMetamodelEditPlugin extends EMFPlugin {

	public static final ClassMetamodelEditPlugin INSTANCE = new ClassMetamodelEditPlugin();

	public ClassMetamodelEditPlugin() {
		super(new ResourceLocator[0]);
	}

	@Override
	public ResourceLocator getPluginResourceLocator() {
		return null;
	}
}
