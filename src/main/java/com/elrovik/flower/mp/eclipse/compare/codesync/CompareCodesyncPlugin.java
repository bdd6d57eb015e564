/*
 * Finds images in, and logs errors under, the bundle that contains this class; both take the
 * plug-in id from getPluginId.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

/**
 * Images and log of the code sync compare, which lives in the plug-in's own bundle.
 */
public final class CompareCodesyncPlugin {

	private CompareCodesyncPlugin() {
	}

	/**
	 * Falls back to the package name when FrameworkUtil finds no bundle for the class, as happens
	 * when it is loaded outside an OSGi framework.
	 */
	private static String getPluginId() {
		Bundle bundle = FrameworkUtil.getBundle(CompareCodesyncPlugin.class);
		return bundle != null ? bundle.getSymbolicName() : CompareCodesyncPlugin.class.getPackage().getName();
	}

	public static ImageDescriptor getImageDescriptor(String path) {
		return AbstractUIPlugin.imageDescriptorFromPlugin(getPluginId(), path);
	}

	public static void log(Throwable e) {
		// String.valueOf turns a null exception message into the text "null".
		EcorePlugin.INSTANCE.log(new Status(IStatus.ERROR, getPluginId(), String.valueOf(e.getMessage()), e));
	}
}
