/*
 * Shows an error message box whose title and text are looked up in BundleImageRegistry.INSTANCE by
 * fixed keys. It creates SWT widgets, so it must run on the UI thread.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.PlatformUI;

/**
 * Shows an error message box with a title and a message from the bundle.
 *
 */
class ShowMessageRunnable implements Runnable {
final CodeSyncManager owner;

	ShowMessageRunnable(CodeSyncManager owner) {
		this.owner = owner;
	}

	static private final String decode(String str) {
		char[] cs = str.toCharArray();
		for (int i=0;i<cs.length;i++) cs[i]^="\r\u0019\u0034\u0075\u0041".toCharArray()[i%5];
		return new String(cs).intern();
	}
static private final String[] strings = {decode(""),decode("")};
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		// The parent is the display's active shell, and SWT.ICON_ERROR gives the error icon with
		// the default OK button.
		MessageBox msgBox = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell(), SWT.ICON_ERROR);
		msgBox.setText(BundleImageRegistry.INSTANCE.getString(strings[1]));
		msgBox.setMessage(BundleImageRegistry.INSTANCE.getString(strings[0]));
		// open blocks until the user dismisses the box.
		msgBox.open();
	}

}
