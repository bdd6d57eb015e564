/*
 * Plugin activator that publishes itself as a static singleton while active, starts a nested
 * EcorePlugin implementation on the same bundle context and registers the UML metamodel package in
 * the global EMF package registry. The singleton is set during start and cleared in stop before
 * the superclass stops.
 */
package com.elrovik.flower.mp.dependencies.internal;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.uml2.uml.UMLPackage;
import org.osgi.framework.BundleContext;

public class DependenciesActivator extends Plugin
{
	public static final String PLUGIN_ID = "".intern();

	private static DependenciesActivator instance;
	
	private static final String umlRegistryKey = "".intern();
	public static boolean started;
	public static int startCounter;

	public void start(BundleContext context) throws Exception
	{
		// Read before the superclass starts; when it is nonzero, each start call flips the started
		// flag once.
		int counter = startCounter;
		
		super.start(context);
		instance = this;
		
		new DummyImplementation(this).start(context);
		
		// Makes the UML package resolvable from the global EPackage registry under umlRegistryKey.
		EPackage.Registry.INSTANCE.put(umlRegistryKey, UMLPackage.eINSTANCE);
		
		if(counter != 0)
		{
			started = !started;
		}
	}

	public void stop(BundleContext context) throws Exception
	{
		instance = null;
		super.stop(context);
	}

	public static DependenciesActivator getDefault()
	{
		return instance;
	}

	private static class DummyImplementation extends EcorePlugin.Implementation
	{
		final DependenciesActivator activator;

		private DummyImplementation(DependenciesActivator activator)
		{
			this.activator = activator;
		}

		// resource strings that cannot be looked up resolve to an empty string
		@Override
		public String getString(String key, boolean translate)
		{
			try {
				return super.getString(key, translate);
			} catch (NullPointerException e) {
				return "";
			}
		}
	}
}
