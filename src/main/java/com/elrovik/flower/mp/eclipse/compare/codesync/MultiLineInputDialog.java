/*
 * A resizable, read-only multi-line form of the input dialog that reports its closing to a host.
 * It swaps the single-line field for a scrolling text area. When the Close button (OK id) is
 * pressed, the base dialog records the value first, and only then is the host told it is no longer
 * waiting for input.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

class MultiLineInputDialog extends CodeSyncInputDialog {
	final DialogHost owner;
	
	public MultiLineInputDialog(DialogHost host, Shell parentShell, String dialogTitle, String dialogMessage,
			String initialValue, IInputValidator validator) {
		super(parentShell, dialogTitle, dialogMessage, initialValue, validator);
		owner = host;
		this.setShellStyle(SWT.CLOSE | SWT.TITLE | SWT.BORDER | SWT.RESIZE);
	}

	@Override
	protected Text createTextField(Composite parent) {
		Text inputText = new Text(parent, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL
				| SWT.H_SCROLL | SWT.READ_ONLY);
		GridData spec = new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL
				| GridData.GRAB_VERTICAL);
		// Makes the area about five lines tall, so a 15-pixel line height gives a hint of 75
		// pixels.
		spec.heightHint = inputText.getLineHeight() * 5;
		spec.widthHint = convertHorizontalDLUsToPixels(200);
		
		inputText.setLayoutData(spec);
		return inputText;
	}
	
	@Override
	protected void buttonPressed(int buttonID) {
		super.buttonPressed(buttonID);
		if ((buttonID == IDialogConstants.OK_ID))
			owner.setWaitingForInput(false);
	}
}
