package com.elrovik.flower.mediaprovider;

import org.eclipse.uml2.uml.Package;

public class DialogFactory {

	/**
	 * Returns the path of the package as shown in the dialogs: its qualified name.
	 */
	public static String buildPackagePath(Package pkg) {
		return pkg.getQualifiedName();
	}

	/**
	 * Returns the text that shows a package in the property sheet: its path.
	 */
	public static String getDisplayValue(Package pkg) {
		return pkg == null ? null : buildPackagePath(pkg);
	}
}
