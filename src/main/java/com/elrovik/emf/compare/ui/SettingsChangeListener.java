/*
 * Refreshes the ComparePanel whenever a property change event names one of the four preference
 * keys held in propertyNames; every other property is ignored.
 */
package com.elrovik.emf.compare.ui;

import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

class SettingsChangeListener implements IPropertyChangeListener {
	
	/**
	 * Filled once by the static initializer with decoded keys, before any instance handles an
	 * event.
	 */
	private static final String propertyNames[] = new String[4];
	final ComparePanel panel;

	SettingsChangeListener(ComparePanel panel) {
		this.panel = panel;
	}

	public void propertyChange(PropertyChangeEvent event) {
		// getProperty() must be non-null, since equals is called on it directly.
		if(event.getProperty().equals(propertyNames[2]) || event.getProperty().equals(propertyNames[0]) || event.getProperty().equals(propertyNames[3]) || event.getProperty().equals(propertyNames[1]))
			panel.refresh();
	}

	// Decodes an XOR-obfuscated string literal.
	private static String decode(String encoded) {
		// Each char is XORed with a key picked by its index modulo 5, and the result is interned.
		char[] chars = encoded.toCharArray();
		for(int i = 0; i < chars.length; i++) {
			int key;
			switch(i % 5) {
			case 0:
				key = 123;
				break;
			case 1:
				key = 109;
				break;
			case 2:
				key = 13;
				break;
			case 3:
				key = 13;
				break;
			default:
				key = 82;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	static  {
		propertyNames[0] = decode("");
		propertyNames[1] = decode("");
		propertyNames[2] = decode("");
		propertyNames[3] = decode("");
	}
}
