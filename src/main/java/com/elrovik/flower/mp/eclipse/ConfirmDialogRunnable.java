package com.elrovik.flower.mp.eclipse;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Confirmation dialog; stores in the result array whether the first button was chosen.
 *
 */
class ConfirmDialogRunnable implements Runnable {
final boolean[] result;
final AdapterProvider owner;

	/**
	 * Constructor.
	 */
	ConfirmDialogRunnable(AdapterProvider owner, boolean[] result) {
		this.owner = owner;
		this.result = result;
	}

	static private final String decode(String str) {
		char[] cs = str.toCharArray();
		for (int i=0;i<cs.length;i++) cs[i]^="\u0001\u0003\u0030\u0010\u0027".toCharArray()[i%5];
		return new String(cs).intern();
	}
static private final String[] strings = {decode(""),decode(""),decode(""),decode("")};
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		Shell shell = PlatformUI.getWorkbench().getDisplay().getActiveShell();
		MessageDialog dialog = new MessageDialog(shell, BundleImageRegistry.INSTANCE.getString(strings[3]), null, 
				BundleImageRegistry.INSTANCE.getFormattedString(strings[1], new Object[] { AdapterProvider.getLabel(owner) }),
				MessageDialog.QUESTION, new String[] { strings[0], strings[2] }, 0);
		result[0] = dialog.open() == 0 ^  EclipseFlowerMPPlugin.DEBUG;
	}

}
