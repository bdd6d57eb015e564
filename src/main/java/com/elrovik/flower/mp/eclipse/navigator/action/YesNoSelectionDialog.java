/*
 * Selection dialog offering Yes and No buttons and showing the dialog's message as wrapping text
 * in its area.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.SelectionDialog;

class YesNoSelectionDialog extends SelectionDialog {

	final DiagramConfirmAction outer;

	YesNoSelectionDialog(DiagramConfirmAction outer,
			final Shell shell) {
		super(shell);
		this.outer = outer;
	}

	/**
	 * Yes returns Window.OK and is the default button; No returns Window.CANCEL, so callers
	 * compare the result of open() with these codes.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, Window.OK, IDialogConstants.YES_LABEL, true);
		createButton(parent, Window.CANCEL, IDialogConstants.NO_LABEL, false);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		// The label goes into the composite the superclass builds, after anything it already
		// holds.
		Composite rv = (Composite) super.createDialogArea(parent);
		Label label = new Label(rv, SWT.WRAP);
		label.setText(getMessage());
		return rv;
	}
}
