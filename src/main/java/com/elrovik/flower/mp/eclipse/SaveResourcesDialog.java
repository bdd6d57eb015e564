/*
 * A dialog that asks the user to pick workbench resources to save from an AdaptableList. It shows
 * them with the workbench content and label providers and the IDE's standard save-resources
 * message, and uses the given message as its title. The close box is removed and only an OK button
 * is created, so OK is the only way out.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.internal.ide.IDEWorkbenchMessages;
import org.eclipse.ui.model.WorkbenchLabelProvider;

class SaveResourcesDialog extends com.elrovik.flower.mp.eclipse.part.ElementSelectionDialog {
	private String okLabel = null;
	final CodeSyncManager owner;

	public SaveResourcesDialog(CodeSyncManager owner, org.eclipse.ui.model.AdaptableList input,
			boolean selectAll, String message) {
		super(org.eclipse.ui.PlatformUI.getWorkbench().getDisplay().getActiveShell(), input,
				new org.eclipse.ui.model.WorkbenchContentProvider(), new WorkbenchLabelProvider(),
				IDEWorkbenchMessages.EditorManager_saveResourcesMessage);
		this.owner = owner;
		// Clearing the SWT.CLOSE bit drops the title-bar close button.
		setShellStyle(getShellStyle() & ~SWT.CLOSE);
		if (selectAll) {
			// With selectAll, every child of the input starts checked.
			setInitialSelections(input.getChildren());
		}
		setTitle(message);
	}

	public void setOkLabel(String okLabel) {
		this.okLabel = okLabel;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		// The label is read when the button bar is built, so setOkLabel must be called before the
		// dialog opens; null keeps the standard OK text.
		createButton(parent, IDialogConstants.OK_ID, okLabel == null ? IDialogConstants.OK_LABEL : okLabel, true);
	}
}
