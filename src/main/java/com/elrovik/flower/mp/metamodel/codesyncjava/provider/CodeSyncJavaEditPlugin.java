package com.elrovik.flower.mp.metamodel.codesyncjava.provider;

import com.elrovik.flower.mp.metamodel.codesync.provider.CodeSyncEditPlugin;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.provider.EcoreEditPlugin;
import org.eclipse.uml2.uml.edit.UMLEditPlugin;

/**
 * This is the central singleton for the CodeSyncJava edit plugin.
 */
public final class CodeSyncJavaEditPlugin extends EMFPlugin {
	/**
	 * Keep track of the singleton.
	 */
	public static final CodeSyncJavaEditPlugin INSTANCE = new CodeSyncJavaEditPlugin();

	/**
	 * Keep track of the singleton.
	 */
	private static Implementation plugin;

	/**
	 * Create the instance.
	 */
	public CodeSyncJavaEditPlugin() {
		super
		  (new ResourceLocator [] {
		     CodeSyncEditPlugin.INSTANCE,
		     EcoreEditPlugin.INSTANCE,
		     UMLEditPlugin.INSTANCE,
		   });
	}

	/**
	 * Returns the master resource locator that will delegate to all the resource locators
	 * used by this plugin.
	 */
	@Override
	public ResourceLocator getPluginResourceLocator() {
		return plugin;
	}

	/**
	 * Returns the singleton instance of the Eclipse plugin.
	 */
	public static Implementation getPlugin() {
		return plugin;
	}

	public static boolean traceEnabled;

	static Implementation setImplementation(Implementation implementation) {
		CodeSyncJavaEditPlugin.plugin = implementation;
		return implementation;
	}

	/**
	 * The actual implementation of the Eclipse <b>Plugin</b>.
	 */
	public static class Implementation extends EclipsePlugin {

		/**
		 * Creates an instance.
		 */
		public Implementation() {
			super();

			// Remember the static instance.
			CodeSyncJavaEditPlugin.setImplementation(this);
		}
	}
}
