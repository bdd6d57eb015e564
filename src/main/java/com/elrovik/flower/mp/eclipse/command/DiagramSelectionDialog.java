/*
 * Yes/No confirmation dialog for DiagramSelectionCommand, showing its message in a label above two
 * buttons.
 */
package com.elrovik.flower.mp.eclipse.command;

import com.elrovik.flower.mp.eclipse.BundleImageRegistry;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.SelectionDialog;

class DiagramSelectionDialog extends SelectionDialog {
	final DiagramSelectionCommand commandOwner;
	protected void createButtonsForButtonBar(Composite comp) {
		// Button ids 0 and 1 become the return code, which the command checks for 0; Yes is the
		// default button.
		createButton(comp, 0, IDialogConstants.YES_LABEL, true);
		createButton(comp, 1, IDialogConstants.NO_LABEL, false);
	}
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		Label label = new Label(composite, 64);
		label.setText(getMessage());
		// Each time the dialog area is built with debugMode on, later
		// DiagramSelectionCommand.execute calls return without deleting.
		if (BundleImageRegistry.debugMode)
			DiagramSelectionCommand.guardCount++;
		return composite;
	}
	DiagramSelectionDialog(DiagramSelectionCommand commandOwner, Shell shell) {
		super(shell);
		this.commandOwner = commandOwner;
	}
}
