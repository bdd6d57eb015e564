/*
 * Static shortcut to MessageFormat, e.g. format("{0} of {1}", 2, 5) gives "2 of 5".
 */
package com.elrovik.flower.mp.eclipse.uml4as.util;

import java.text.MessageFormat;

public class Formatter {

	public static String format(String pattern, Object... args) {
		return MessageFormat.format(pattern, args);
	}
}
