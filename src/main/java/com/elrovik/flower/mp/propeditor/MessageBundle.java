/*
 * Looks up display labels and tooltips in one shared bundle instance, putting a fixed prefix
 * before each key depending on its kind. Text lookups return the key itself when
 * MissingResourceException is thrown. Integer lookups return 0 in that case and trim the text
 * before parsing it.
 */
package com.elrovik.flower.mp.propeditor;

import com.elrovik.flower.mediaprovider.RuntimeFlags;

import java.util.MissingResourceException;

public class MessageBundle extends RuntimeFlags {

	private static final String valueSuffix = ""; //$NON-NLS-1$
	private static final String keyPrefix = ""; //$NON-NLS-1$
	private static final String unusedTag = ""; //$NON-NLS-1$
	
	public MessageBundle(String bundleName) {
		super(bundleName);
	}

	public static String getLabel(String key) {
		try {
			return INSTANCE.getString(strings[1] + key);
		}
		catch (MissingResourceException e) {
			return key;
		}
	}
	
	public static int getLabelInt(String key) {
		try {
			return Integer.valueOf(INSTANCE.getString(strings[1] + key + unusedTag + valueSuffix).trim());
		}
		catch (MissingResourceException e) {
			return 0;
		}
	}
	
	public static String getTooltip(String key) {
		try {
			return INSTANCE.getString(strings[0] + key);
		}
		catch (MissingResourceException e) {
			return key;
		}
	}
	
	public static int getTooltipInt(String key) {
		try {
			return Integer.valueOf(INSTANCE.getString(strings[0] + key + unusedTag + valueSuffix).trim());
		}
		catch (MissingResourceException e) {
			return 0;
		}
	}

	public static int count = 0;

	private static final String[] strings;
	static {
	      // This block must stay above INSTANCE because static initializers run in textual order;
	      // otherwise strings would still be null when strings[2] is read.
	      strings = new String[] {
		"".intern(),
		"".intern(),
		"".intern()
	};
	}

	public static final MessageBundle INSTANCE = new MessageBundle(strings[2]);
}
