/*
 * Shows an error message box on the active shell, with a title taken from NodeFactory.getTitle for
 * the owner. It must run on the SWT UI thread.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

class MessageBoxRunnable implements Runnable {
	final String message;
	final NodeFactory owner;
	
	MessageBoxRunnable(NodeFactory owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		// Display.getCurrent returns null off the UI thread, so running this elsewhere throws a
		// NullPointerException. When there is no active shell, the message is silently dropped.
		final Shell shell = Display.getCurrent().getActiveShell();
		if (shell == null) {
			return;
		}
		MessageBox messageBox = new MessageBox(shell, SWT.ICON_ERROR);
		messageBox.setText(NodeFactory.getTitle(this.owner));
		messageBox.setMessage(this.message);
		// Blocks until the user closes the box.
		messageBox.open();
	}
}
