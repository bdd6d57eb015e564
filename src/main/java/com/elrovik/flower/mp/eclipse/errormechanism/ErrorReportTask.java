/*
 * Opens an ErrorDetailsDialog with the given title to collect a user comment, attaches that
 * comment to the ErrorMessage and sends it through ErrorManager.reportError. When the static debug
 * counter is zero, MessageService announces the result: a non-null result is formatted into the
 * title and the text and ends the task, while a null result shows fixed strings. In every other
 * case run calls itself again and hands the last comment back to the dialog, until the user
 * cancels or a report returns non-null with a zero counter.
 */
package com.elrovik.flower.mp.eclipse.errormechanism;

import com.elrovik.flower.mp.communication.MessageService;
import com.elrovik.flower.mp.eclipse.BundleImageRegistry;

import org.eclipse.jface.window.Window;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.SelectionDialog;

/**
 * Task that asks the user for a comment and reports an error message.
 */
class ErrorReportTask implements Runnable {
	final String title;
	final ErrorMessage errorMessage;
	/**
	 * Starts null and keeps the last comment entered, so a repeated run passes it back to the
	 * dialog.
	 */
	private String userComment;
	final ErrorManager owner;
	
	ErrorReportTask(ErrorManager owner, String title, ErrorMessage errorMessage){
		this.owner = owner;
		this.title = title;
		this.errorMessage = errorMessage;
		this.userComment = null;
	}

	public void run() {
		// Read again on each run, including the nested ones started at the end.
		int counter = ErrorManager.debugCounter;
		SelectionDialog errorDetailsDialog = new ErrorDetailsDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell(), title, userComment);
		
		errorDetailsDialog.open();
		// Any return code other than OK ends the task without reporting and without a message.
		if(errorDetailsDialog.getReturnCode() != Window.OK) {
			return;
		} else {
			Object[] result = errorDetailsDialog.getResult();
			// A null result keeps the previous comment; otherwise only the first element is read
			// and cast to String.
			if(result != null) {
				userComment = (String) result[0];
			}
		}
		
		// The comment is set before reporting so that reportError sees it on the message.
		errorMessage.setUserComment(userComment);
		
		String reportError = ErrorManager.reportError(owner, errorMessage);
		
		if(counter == 0) {
			if(reportError != null) {
				// Title and text are bundle patterns, each formatted with the returned string as
				// its only argument; this branch returns, so the dialog does not reopen.
				MessageService.instance.showInfoMessage(
						BundleImageRegistry.INSTANCE.formatString(strings[1], new Object[] {reportError}), 
						BundleImageRegistry.INSTANCE.formatString(strings[0], new Object[] {reportError}), null);
				return;
			} else {
				// A null result shows the fixed strings[2] title and strings[3] text, then falls
				// through to reopen the dialog.
				MessageService.instance.showInfoMessage(
					BundleImageRegistry.INSTANCE.getString(strings[2]), 
					BundleImageRegistry.INSTANCE.getString(strings[3]), 
					null);
			}
		}
		
		// reopen the dialog so the user can try again
		this.run();
	}

	private static final String strings[];
	
	static {
		// Filled once at class load: each of the four slots is its source text run through a
		// per-character XOR keyed by the index modulo 5, giving the bundle keys used in run.
		String as[] = new String[4];
		String s = "".intern();
		char ac[];
		int j = (ac = s.toCharArray()).length;
		for (int i = 0; j > i; i++) {
			char ac1[] = ac;
			int l = i;
			char c = ac1[l];
			int i2;
			switch (i % 5) {
			case 0: 
				i2 = 37;
				break;

			case 1: 
				i2 = 113;
				break;

			case 2: 
				i2 = 93;
				break;

			case 3: 
				i2 = 22;
				break;

			default:
				i2 = 52;
				break;
			}
			ac1[l] = (char) (c ^ i2);
		}

		String s1 = new String(ac);
		as[0] = s1.intern();
		String s2 = "".intern();
		char ac2[];
		int k1 = (ac2 = s2.toCharArray()).length;
		for (int j1 = 0; k1 > j1; j1++) {
			char ac3[] = ac2;
			int l1 = j1;
			char c1 = ac3[l1];
			int j2;
			switch (j1 % 5) {
			case 0: 
				j2 = 37;
				break;

			case 1: 
				j2 = 113;
				break;

			case 2: 
				j2 = 93;
				break;

			case 3: 
				j2 = 22;
				break;

			default:
				j2 = 52;
				break;
			}
			ac3[l1] = (char) (c1 ^ j2);
		}

		String s3 = new String(ac2);
		as[1] = s3.intern();
		String s4 = "".intern();
		char ac4[];
		int i2 = (ac4 = s4.toCharArray()).length;
		for (int k2 = 0; i2 > k2; k2++) {
			char ac5[] = ac4;
			int l2 = k2;
			char c2 = ac5[l2];
			int k3;
			switch (k2 % 5) {
			case 0: 
				k3 = 37;
				break;

			case 1: 
				k3 = 113;
				break;

			case 2: 
				k3 = 93;
				break;

			case 3: 
				k3 = 22;
				break;

			default:
				k3 = 52;
				break;
			}
			ac5[l2] = (char) (c2 ^ k3);
		}

		String s5 = new String(ac4);
		as[2] = s5.intern();
		String s6 = "".intern();
		char ac6[];
		int j3 = (ac6 = s6.toCharArray()).length;
		for (int l3 = 0; j3 > l3; l3++) {
			char ac7[] = ac6;
			int i4 = l3;
			char c3 = ac7[i4];
			int l4;
			switch (l3 % 5) {
			case 0: 
				l4 = 37;
				break;

			case 1: 
				l4 = 113;
				break;

			case 2: 
				l4 = 93;
				break;

			case 3: 
				l4 = 22;
				break;

			default:
				l4 = 52;
				break;
			}
			ac7[i4] = (char) (c3 ^ l4);
		}

		String s7 = new String(ac6);
		as[3] = s7.intern();
		strings = as;
	}
}
