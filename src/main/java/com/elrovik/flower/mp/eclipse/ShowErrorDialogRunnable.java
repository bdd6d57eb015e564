/*
 * Shows an information MessageDialog on the active shell. The title comes from BundleImageRegistry
 * under key STRINGS[0]. The message is the pattern under STRINGS[1], formatted with the source's
 * label. The single button, labelled STRINGS[2], is the default.
 */
package com.elrovik.flower.mp.eclipse;

class ShowErrorDialogRunnable implements java.lang.Runnable {
	final AdapterProvider source;
	/**
	 * Index 0 is the title key, 1 the message pattern key, 2 the button label.
	 */
	private static final String[] STRINGS = decode(new String[] { "", "", "" });

	// strings are kept XOR-encoded with a five-step key
	private static String[] decode(String[] encoded) {
		String[] decoded = new String[encoded.length];
		for (int index = 0; index < encoded.length; index++) {
			char[] chars = encoded[index].toCharArray();
			for (int i = 0; i < chars.length; i++) {
				int mask;
				switch (i % 5) {
				case 0:
					mask = 93;
					break;
				case 1:
					mask = 106;
					break;
				case 2:
					mask = 62;
					break;
				case 3:
					mask = 68;
					break;
				default:
					mask = 102;
					break;
				}
				chars[i] = (char) (chars[i] ^ mask);
			}
			decoded[index] = new String(chars).intern();
		}
		return decoded;
	}

	public void run() {
		// The Display's active shell and opening a dialog both need the UI thread, and open blocks
		// until the user dismisses the dialog.
		new org.eclipse.jface.dialogs.MessageDialog(
				org.eclipse.ui.PlatformUI.getWorkbench().getDisplay().getActiveShell(), 
				BundleImageRegistry.INSTANCE.getString(STRINGS[0]), 
				null,
				BundleImageRegistry.INSTANCE.getFormattedString(STRINGS[1], new Object[] { AdapterProvider.getLabel(source) }),
				org.eclipse.jface.dialogs.MessageDialog.INFORMATION,
				new String[] { STRINGS[2] }, 0).open();
	}
	ShowErrorDialogRunnable(AdapterProvider d) {
		super();
		this.source = d;
	}
}
