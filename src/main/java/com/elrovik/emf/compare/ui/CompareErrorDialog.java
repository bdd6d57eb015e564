/*
 * Error dialog for a compare session that, besides the OK button and the details toggle, can offer
 * an extra button that closes the dialog with DETAILS_BUTTON_ID as its return code. Both that
 * button and its handling are gated by the static CompareSession.disposed and hasDetails flags, so
 * open() returns DETAILS_BUTTON_ID only when the session is still live and the button was pressed.
 */
package com.elrovik.emf.compare.ui;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

final class CompareErrorDialog extends ErrorDialog {
	
	private static final String buttonLabel = decode("");
	/**
	 * Custom id that buttonPressed checks for before falling back to ErrorDialog's handling.
	 */
	static final int DETAILS_BUTTON_ID = 1025;
	final CompareSession session;

	public CompareErrorDialog(CompareSession session, Shell parentShell, String dialogTitle,
			String message, IStatus status) {
		// The mask covers OK, INFO, WARNING and ERROR, so ErrorDialog displays the status and its
		// children at any of these severities.
		super(parentShell, dialogTitle, message, status, IStatus.OK | IStatus.INFO
				| IStatus.WARNING | IStatus.ERROR);
		this.session = session;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		// Uses CANCEL_ID with the OK label, so the default button dismisses the dialog with a
		// cancel return code.
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.OK_LABEL, true);
		if(CompareSession.disposed) {
			return;
		}
		if(CompareSession.hasDetails) {
			createButton(parent, DETAILS_BUTTON_ID, buttonLabel, false);
		}
		createDetailsButton(parent);
	}

	@Override
	protected void buttonPressed(int id) {
		// Once the session is disposed, every id, including DETAILS_BUTTON_ID, goes to
		// ErrorDialog's default handling.
		if(!CompareSession.disposed) {
			if(id == DETAILS_BUTTON_ID) {
				setReturnCode(DETAILS_BUTTON_ID);
				close();
				return;
			}
		}
		super.buttonPressed(id);
	}

	// Decodes an XOR-obfuscated string literal.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for(int i = 0; i < chars.length; i++) {
			int key;
			switch(i % 5) {
			case 0:
				key = 23;
				break;
			case 1:
				key = 93;
				break;
			case 2:
				key = 11;
				break;
			case 3:
				key = 16;
				break;
			default:
				key = 63;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
}
