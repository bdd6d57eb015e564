/*
 * Writes messages to the EMF log as statuses whose plug-in ID is the name of this class's Java
 * package.
 */
package com.elrovik.emf.compare;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public final class EMFComparePlugin {

	public static final String PLUGIN_ID = EMFComparePlugin.class.getPackage().getName();

	private EMFComparePlugin() {
	}

	public static void log(String message, boolean blocker) {
		// Blocker messages become errors, all others warnings.
		EcorePlugin.INSTANCE.log(new Status(blocker ? IStatus.ERROR : IStatus.WARNING, PLUGIN_ID, message));
	}
}
