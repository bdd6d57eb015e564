package com.elrovik.flower.mp.eclipse.uml4as.core;

import org.eclipse.core.runtime.Platform;
import org.eclipse.osgi.service.datalocation.Location;

public class InstallPaths {

	/**
	 * The folder the product is installed in, or null when it is not known.
	 */
	public static String getInstallLocation() {
		Location location = Platform.getInstallLocation();
		if (location == null || location.getURL() == null)
			return null;
		return location.getURL().getFile();
	}
}
