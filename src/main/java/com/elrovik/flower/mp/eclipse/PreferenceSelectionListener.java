/*
 * Writes the value of the chosen presentation option into the plugin's preference store. The key
 * is decoded once from an XOR-encoded constant, and getPreferenceKey exposes the same key.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;

class PreferenceSelectionListener implements SelectionListener {

	public void widgetDefaultSelected(SelectionEvent selectEvent) {
		
	}

	public void widgetSelected(SelectionEvent selectEvent) {
		Button button = (Button)selectEvent.getSource();
		// The event also fires on deselection, so only a button that becomes selected writes a
		// value, and its data must be a PresentationOption.
		if (button.getSelection())
			EclipseFlowerMPPlugin.getDefault().getPreferenceStore().setValue(preferenceKey, ((PresentationOption)button.getData()).getValue());
	}

	// XOR-decodes an embedded string with a five-character key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// Index 3, for example, gives 3 % 5 = 3 and key 81, and index 5 starts the cycle again
			// with key 9.
			switch (i % 5) {
			case 0:
				key = 9;
				break;
			case 1:
				key = 114;
				break;
			case 2:
				key = 20;
				break;
			case 3:
				key = 81;
				break;
			default:
				key = 62;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	private static final String preferenceKey = decode("");

	static String getPreferenceKey() {
		return preferenceKey;
	}
	
	final DebugFlags owner;
	PreferenceSelectionListener(DebugFlags owner){
		this.owner = owner;
	}
}
