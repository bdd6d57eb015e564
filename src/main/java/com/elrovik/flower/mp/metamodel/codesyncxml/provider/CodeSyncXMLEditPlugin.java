/*
 * A singleton EMF resource locator whose delegate locators are, in order, those of the code sync,
 * Ecore and UML edit plugins. getPluginResourceLocator returns null, so no plugin-specific locator
 * of its own is supplied.
 */
package com.elrovik.flower.mp.metamodel.codesyncxml.provider;

import com.elrovik.flower.mp.metamodel.codesync.provider.CodeSyncEditPlugin;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.provider.EcoreEditPlugin;
import org.eclipse.uml2.uml.edit.UMLEditPlugin;

/**
 * The resource locator of this edit package.
 */
public final class CodeSyncXMLEditPlugin extends EMFPlugin {

	public static final CodeSyncXMLEditPlugin INSTANCE = new CodeSyncXMLEditPlugin();

	public static int controlFlag;

	public CodeSyncXMLEditPlugin() {
		super(new ResourceLocator[] { CodeSyncEditPlugin.INSTANCE, EcoreEditPlugin.INSTANCE, UMLEditPlugin.INSTANCE });
	}

	@Override
	public ResourceLocator getPluginResourceLocator() {
		return null;
	}
}
