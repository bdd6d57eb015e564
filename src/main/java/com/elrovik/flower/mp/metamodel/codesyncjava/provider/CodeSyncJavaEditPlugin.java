/*
 * Singleton EMFPlugin for the Java code sync edit package; resource lookups that this plugin
 * cannot answer go to the code sync, Ecore and UML2 edit plugins, in that order.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava.provider;

import com.elrovik.flower.mp.metamodel.codesync.provider.CodeSyncEditPlugin;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.provider.EcoreEditPlugin;
import org.eclipse.uml2.uml.edit.UMLEditPlugin;

/**
 * The resource locator of this edit package.
 */
public final class CodeSyncJavaEditPlugin extends EMFPlugin {

	public static final CodeSyncJavaEditPlugin INSTANCE = new CodeSyncJavaEditPlugin();

	public CodeSyncJavaEditPlugin() {
		super(new ResourceLocator[] { CodeSyncEditPlugin.INSTANCE, EcoreEditPlugin.INSTANCE, UMLEditPlugin.INSTANCE });
	}

	@Override
	public ResourceLocator getPluginResourceLocator() {
		return null;
	}
}
