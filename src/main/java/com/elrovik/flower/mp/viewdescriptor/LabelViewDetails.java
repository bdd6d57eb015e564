/*
 * Holds a view's label, its decorator strings and an underline flag. toString joins a fixed prefix
 * with the label, and decode builds that prefix once when the class loads.
 */
package com.elrovik.flower.mp.viewdescriptor;

import java.util.ArrayList;
import java.util.List;

public class LabelViewDetails {

	public String label;
	/**
	 * Each instance starts with its own empty ArrayList, so callers can add decorators without a
	 * null check.
	 */
	public List<String> decoratorsList = new ArrayList<String>();
	public boolean isUnderlined;
	
	private static final String prefix = decode("");

	// XORs each character with a repeating five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 47;
					break;
				case 1:
					key = 112;
					break;
				case 2:
					key = 88;
					break;
				case 3:
					key = 124;
					break;
				default:
					key = 127;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interning returns the pooled instance, so equal decoded strings share one object.
		return new String(chars).intern();
	}

	public LabelViewDetails() {
		super();
	}

	public LabelViewDetails(String label) {
		super();
		this.label = label;
	}	
	
	public LabelViewDetails(String label, boolean isUnderlined) {
		this(label);
		this.isUnderlined = isUnderlined;
	}

	public String toString() {
		// String concatenation turns a null label into the text null instead of throwing.
		return prefix + label;
	}

}
