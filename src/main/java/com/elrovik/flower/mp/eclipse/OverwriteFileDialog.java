/*
 * Offers, in a JFace dialog, to replace a workspace file with a copy of a source file and, on one
 * choice, to also delete a target folder. createButtonsForButtonBar picks the buttons from the
 * owner's readiness, createDialogArea shows both paths, and buttonPressed does the resource work,
 * reports failures through the owner, then closes the dialog.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

class OverwriteFileDialog extends Dialog {
	private int overwriteButtonId = 1024;
	/**
	 * Derived from the overwrite ID, 1024 + 1 = 1025, so buttonPressed can tell the two apart.
	 */
	private int keepButtonId = overwriteButtonId + 1;
	private int closeButtonId = 12;
	
	private IFile targetFile, sourceFile;
	private IFolder targetFolder;
	
	private static final String[] messages = {"",
			"",
			"",
			"",
			"",
			"",
			""};
	
	final ButtonHelper owner;
	
	protected OverwriteFileDialog(final ButtonHelper owner, Shell parentShell, IFile targetFile, IFile sourceFile, IFolder targetFolder) {
		super(parentShell);
		this.owner = owner;
		this.targetFile = targetFile;
		this.sourceFile = sourceFile;
		this.targetFolder = targetFolder;
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {		
		// Overwrite is offered only while the owner is not ready; keep and close always appear,
		// close as default.
		if(!owner.isOwnerReady()) {
			createButton(parent, overwriteButtonId, messages[2], false);
		}
		createButton(parent, keepButtonId, messages[1], false);
		createButton(parent, closeButtonId, messages[0], true);
	}
	
	@Override
	protected void buttonPressed(int dialogId) {
		if( ((dialogId == keepButtonId) || (dialogId == overwriteButtonId)) ) {
			try {
				final IPath newPath = targetFile.getFullPath();
				
				// Copy runs with force false onto this same path, so an existing target must go
				// first or the copy would fail.
				if(targetFile.exists()) {
					targetFile.delete(false, null);
				}
				sourceFile.copy(newPath,  false, null);
				if(dialogId == overwriteButtonId) {
					// the target folder is removed unless it holds the target file; the message is logged only when nothing was removed
					if( (targetFolder.exists()) && !targetFolder.equals(targetFile.getParent()) ) {
						targetFolder.delete(false, null);
					} else {
						owner.logMessage(messages[6]);
					}
				}
			} catch (CoreException e) {
				// A failed delete or copy is logged and the owner's busy state cleared, yet the
				// dialog still closes below.
				owner.logMessage(owner.formatError(e));
				owner.logMessage(messages[5]);
				owner.getProgress().setBusy(false);
			}
		}
		// Every press, successful or not, ends here, so the dialog always returns the cancel code.
		cancelPressed();
	}	
	
	@Override
	protected Control createDialogArea(Composite parent) {
		final Composite dialogParent = (Composite) super.createDialogArea(parent);
		// messages[3] gets the target file path first, then the target folder path.
		final String newDialogLabelText = String.format(messages[3], targetFile.getFullPath().toString(), targetFolder.getFullPath().toString());
		final Label labelChooseCollection = new Label(dialogParent, SWT.WRAP);
		labelChooseCollection.setText(newDialogLabelText);
		final Shell dialogShell = getShell();
		dialogShell.setText(messages[4]);		
		return dialogParent;
	}
}
