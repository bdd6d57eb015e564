/*
 * Looks for a stored error file through ErrorManager and, if one exists, opens an ErrorListDialog
 * over the workbench's active shell so the user can pick errors to report. The check, dialog,
 * report and delete all run while holding the owner's monitor, so they are serialized against
 * other code that locks the same manager. An information dialog is shown instead, or as well, when
 * no file exists or the static debug counter is nonzero.
 */
package com.elrovik.flower.mp.eclipse.errormechanism;

import com.elrovik.flower.mp.eclipse.BundleImageRegistry;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

/**
 * Task that checks if there is a file with stored errors and 
 * lets the user report them
 * 
 */
class ErrorFileCheckTask implements Runnable {
	final ErrorManager owner;

	ErrorFileCheckTask(ErrorManager errormanager) {
		owner = errormanager;
	}

	public void run() {
		// The counter is read once, before locking; only a zero value lets a confirmed dialog
		// report and delete.
		int counter = ErrorManager.debugCounter;
		
		synchronized (owner) {
			boolean flag = ErrorManager.getErrorFile(owner).exists();
			if(flag) { 
				ErrorListDialog errorListDialog = new ErrorListDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell(), owner.getErrorMessages());
				errorListDialog.open();
				
				int returnCode = errorListDialog.getReturnCode();
				// Both a zero counter and OK are required; after Cancel the file stays on disk, so
				// the next check finds it again.
				if(counter == 0 && returnCode == IDialogConstants.OK_ID) {
					ErrorManager.reportErrors(owner, errorListDialog.getSelectedMessages());
					ErrorManager.getErrorFile(owner).delete();				
				}
			}
			// Example: no file gives flag false, so only this dialog shows; a file with counter 1
			// shows the list first and then this dialog too.
			if(!flag || counter != 0) {
				MessageDialog.openInformation(PlatformUI.getWorkbench().getDisplay().getActiveShell(), 
						BundleImageRegistry.INSTANCE.getString(strings[1]), 
						BundleImageRegistry.INSTANCE.getString(strings[0]));
			}
		}
		// The counter is bumped outside the lock and written back, so later runs in debug mode
		// skip reporting.
		if(BundleImageRegistry.debugMode) {
			counter++;
			ErrorManager.debugCounter = counter;
		}
	}

	/**
	 * Resource keys: slot 1 gives the information dialog's title and slot 0 its text.
	 */
	private static final String strings[];

	static {
		// Filled once at class load: each slot is its source text passed through a per-character
		// XOR whose key is picked by the index modulo 5.
		String as[] = new String[2];
		String s = "".intern();
		char ac[] = s.toCharArray();
		int i = ac.length;
		for (int j = 0; i > j; j++) {
			char c = ac[j];
			int k1;
			switch (j % 5) {
			case 0: 
				k1 = 105;
				break;

			case 1: 
				k1 = 38;
				break;

			case 2: 
				k1 = 93;
				break;

			case 3: 
				k1 = 118;
				break;

			default:
				k1 = 72;
				break;
			}
			ac[j] = (char) (c ^ k1);
		}
		String s1 = new String(ac);
		as[0] = s1.intern();

		String s2 = "".intern();
		char ac1[] = s2.toCharArray();
		int k = ac1.length;
		for (int l = 0; k > l; l++) {
			char c1 = ac1[l];
			int i1;
			switch (l % 5) {
			case 0: 
				i1 = 105;
				break;

			case 1: 
				i1 = 38;
				break;

			case 2: 
				i1 = 93;
				break;

			case 3: 
				i1 = 118;
				break;

			default:
				i1 = 72;
				break;
			}
			ac1[l] = (char) (c1 ^ i1);
		}
		String s3 = new String(ac1);
		as[1] = s3.intern();
		strings = as;
	}	
}
