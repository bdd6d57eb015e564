package com.elrovik.flower.mediaprovider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;

/**
 * Reads the contributions made to an extension point.
 */
public class ExtensionRegistry {

	private static IConfigurationElement[] elementsFor(String extensionPointId) {
		IExtensionRegistry registry = RegistryFactory.getRegistry();
		if (registry == null)
			return new IConfigurationElement[0];
		return registry.getConfigurationElementsFor(extensionPointId);
	}

	/**
	 * Whether the extension point has contributions.
	 */
	public static boolean check(String extensionPointId) {
		return elementsFor(extensionPointId).length > 0;
	}

	/**
	 * The object made from the first contribution's <code>class</code> attribute, or null.
	 */
	public static Object get(String extensionPointId) {
		for (IConfigurationElement element : elementsFor(extensionPointId)) {
			try {
				return element.createExecutableExtension("class");
			} catch (CoreException e) {
				throw new RuntimeException(e);
			}
		}
		return null;
	}
}
