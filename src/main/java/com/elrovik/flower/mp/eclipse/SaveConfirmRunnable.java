/*
 * Asks the user a yes-or-no question about the adapter's file in a dialog on the active shell. The
 * answer goes back through the caller's one-element boolean array, because a Runnable cannot
 * return a value. The title, message pattern and button texts are XOR-encoded constants that the
 * bundle registry translates or formats.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

class SaveConfirmRunnable implements Runnable {

	public void run() {
		MessageDialog dialog = new MessageDialog(
			PlatformUI.getWorkbench().getDisplay().getActiveShell(),
			BundleImageRegistry.INSTANCE.translate(messages[0]),
			null,
			BundleImageRegistry.INSTANCE.format(messages[3], new Object[]{context.getFile().getName()}),
			MessageDialog.QUESTION,
			new String[] { BundleImageRegistry.INSTANCE.translate(messages[2]), BundleImageRegistry.INSTANCE.translate(messages[1])},
			0
		);
		// Button 0, labelled from messages[2], is also the default. Only pressing it stores true;
		// the other button or closing the dialog stores false.
		result[0] = dialog.open() == 0;
	}

	// XOR-decodes an embedded string with a five-character key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 59;
				break;
			case 1:
				key = 54;
				break;
			case 2:
				key = 25;
				break;
			case 3:
				key = 64;
				break;
			default:
				key = 38;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	private static final String[] messages = new String[]{
		decode(""),
		decode(""),
		decode(""),
		decode(""), 
		};
	SaveConfirmRunnable(CodeSyncManager codeSyncManager, AdapterProvider context, boolean[] result){
		this.codeSyncManager = codeSyncManager;
		this.context = context;
		this.result = result;
	}
	final CodeSyncManager codeSyncManager;
	final AdapterProvider context;
	final boolean[] result;
}
