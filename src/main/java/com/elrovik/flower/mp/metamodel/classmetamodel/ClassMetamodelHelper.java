/*
 * A RuntimeFlags singleton over this package's messages bundle, named as the package name plus
 * ".messages". MessageBundle offers static shortcuts that all delegate to INSTANCE.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel;

import com.elrovik.flower.mediaprovider.RuntimeFlags;

/**
 * The messages of the class metamodel.
 */
public class ClassMetamodelHelper extends RuntimeFlags {

	public static final ClassMetamodelHelper INSTANCE = new ClassMetamodelHelper(ClassMetamodelHelper.class.getPackage().getName() + ".messages"); //$NON-NLS-1$

	public ClassMetamodelHelper(String bundleName) {
		super(bundleName);
	}

	/**
	 * Static access to the messages.
	 */
	public static class MessageBundle {

		/**
		 * The same object as INSTANCE, so messages read either way come from one bundle.
		 */
		public static final ClassMetamodelHelper messages = INSTANCE;

		public static String getMessage(String key) {
			return INSTANCE.getMessage(key);
		}

		public static String formatMessage(String key, Object[] args) {
			return INSTANCE.formatMessage(key, args);
		}

		public static String getString(String key) {
			return INSTANCE.getString(key);
		}
	}
}
