/*
 * Opens a message box over the workbench's active shell with the given style, title and text, then
 * stores the pressed button in RuntimeFlags.
 */
package com.elrovik.flower.mediaprovider;

import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.PlatformUI;

final class MessageBoxRunnable implements Runnable {
	final int style;
	final String title;
	final String msg;

	MessageBoxRunnable(int style, String title, String msg) {
		this.style = style;
		this.title = title;
		this.msg = msg;
	}

	public void run() {
		MessageBox box = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell(), this.style);
		box.setText(this.title);
		box.setMessage(this.msg);
		// Blocks until the user closes the box; SWT requires this to run on the UI thread.
		int result = box.open();
		RuntimeFlags.setMessageBoxResult(result);
	}
}
