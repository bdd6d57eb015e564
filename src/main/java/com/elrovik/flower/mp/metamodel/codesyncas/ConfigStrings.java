/*
 * Builds a description provider whose text is a tab, then two paths made by appending stored
 * suffixes to a base value, joined by the editing context's separator. The base comes from a
 * system property, unless forValue supplies one through the shared static field.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mediaprovider.DescriptionProvider;
import com.elrovik.flower.mediaprovider.EditingContext;

public class ConfigStrings implements DescriptionProvider {
	protected static String pendingValue;

	private static final String[] keys = new String[]{
		decode(""),
		decode(""),
		decode(""),
	};

	public final String propertyValue;
	protected final String indent;
	protected final String primaryPath;
	protected final String secondaryPath;

	// Reverses the XOR masking applied to the stored strings
	private static String decode(String masked) {
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
			case 0:
				mask = 119;
				break;
			case 1:
				mask = 9;
				break;
			case 2:
				mask = 1;
				break;
			case 3:
				mask = 49;
				break;
			default:
				mask = 107;
				break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}

	public ConfigStrings() {
		String envValue = pendingValue;
			// A value left by forValue takes precedence. Otherwise the system property named by
			// the first key is read, and it may be null.
			if(envValue == null) {
				envValue = java.lang.System.getProperties().getProperty(keys[0]);
			} else {
				envValue = pendingValue;
			}
		propertyValue = envValue;
		indent = "\t";
		primaryPath = propertyValue + keys[2];
		secondaryPath = propertyValue + keys[1];
	}

	/**
	 * This is synchronized because the override passes through a static field. Clearing the field
	 * afterwards makes later plain constructor calls read the system property again.
	 */
	public static synchronized ConfigStrings forValue(final String newValue) {
		pendingValue = newValue;
		final ConfigStrings cs = new ConfigStrings();
		pendingValue = null;
		return cs;
	}

	/**
	 * The argument is unused, so every call on one instance returns the same text.
	 */
	public String format(final Object ignore) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("\t");
		buffer.append(primaryPath);
		buffer.append(EditingContext.separator);
		buffer.append(secondaryPath);
		return buffer.toString();
	}
	
}
