/*
 * Shows an information message dialog about an AdapterProvider target on the active shell. The
 * title, message pattern and button label are looked up in BundleImageRegistry using keys that are
 * XOR-decoded when the class loads.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

class ErrorDialogRunnable implements Runnable {
	// XOR-encoded strings, decoded once at class load
	private static final String[] STRINGS = { decode(""), decode(""), decode("") };

    final AdapterProvider target;

	ErrorDialogRunnable(AdapterProvider target) {
		super();
		this.target = target;
	}

	/**
	 * The message pattern in STRINGS[2] gets AdapterProvider.describe(target) as its only
	 * argument. The single button, labelled by STRINGS[1], is the default at index 0.
	 */
	public void run() {
		new MessageDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell(), 
				BundleImageRegistry.INSTANCE.getString(STRINGS[0]), null, 
				BundleImageRegistry.INSTANCE.format(STRINGS[2], new Object[] { AdapterProvider.describe(target) }), 
				MessageDialog.INFORMATION, new String[] { STRINGS[1] }, 0).open();
	}

	/**
	 * Each char is XORed with a key chosen by its position modulo 5. Positions 0 and 5 share key
	 * 39, and position 6 uses 99. The result is interned.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 39;
				break;
			case 1:
				key = 99;
				break;
			case 2:
				key = 124;
				break;
			case 3:
				key = 45;
				break;
			default:
				key = 66;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
