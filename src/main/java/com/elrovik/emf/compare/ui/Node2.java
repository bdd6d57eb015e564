/*
 * Looks up UI message strings in the messages resource bundle of this class's package, which is
 * loaded once when the class initializes.
 */
package com.elrovik.emf.compare.ui;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The messages of the compare UI.
 */
public final class Node2 {

	private static final ResourceBundle BUNDLE = ResourceBundle.getBundle(Node2.class.getPackage().getName() + ".messages");

	private Node2() {
	}

	public static String getString(String key) {
		try {
			return BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key yields the key between exclamation marks instead of an exception.
			return '!' + key + '!';
		}
	}
}
