package com.elrovik.flower.mp.propeditor;

import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

/**
 * Locates the resources of the property editor in the plug-in.
 */
public class PropertiesEditorPlugin {

	/**
	 * @return the URL of a resource of the plug-in, as a file URL
	 */
	public static String getResourceUrl(String path) {
		Bundle bundle = FrameworkUtil.getBundle(PropertiesEditorPlugin.class);
		URL url = bundle != null ? bundle.getEntry(path) : PropertiesEditorPlugin.class.getResource("/" + path); //$NON-NLS-1$
		if (url == null)
			return null;
		try {
			return FileLocator.toFileURL(url).toString();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
