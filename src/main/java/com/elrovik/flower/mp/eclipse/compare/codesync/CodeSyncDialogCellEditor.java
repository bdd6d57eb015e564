/*
 * A cell editor that opens a multi-line input dialog in a new shell owned by the parent's shell.
 * DialogHost's per-owner open flag stops a second dialog from opening while one is open. The owner
 * supplies the initial text and the mode that sets placement, CodeSyncImages supplies the title,
 * and the dialog's open() result becomes the editor's value.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class CodeSyncDialogCellEditor extends DialogCellEditor {

	private Composite parent;

	final DialogHost owner;

	public CodeSyncDialogCellEditor(DialogHost owner, Composite parent) {
		super(parent);
		this.owner = owner;
		this.parent = parent;
	}

	@Override
	protected Object openDialogBox(Control editor) {
		// only one dialog may be open at a time
		if(DialogHost.isDialogOpen(owner)) {
			// Returning null tells DialogCellEditor there is no new value to apply.
			return null;
		}
		// The flag is set before the shell is built and is not cleared in this method.
		DialogHost.setDialogOpen(owner, true);
		
		// The validator accepts every text, so the dialog never shows a validation error.
		IInputValidator validator = new NoOpInputValidator(this);

		Shell dialogShell = new Shell(parent.getShell(), SWT.DIALOG_TRIM | SWT.RESIZE);
		dialogShell.setLayout(new GridLayout());
		dialogShell.setLocation(parent.getShell().getLocation().x, parent.getShell().getLocation().y);
		
		String title = CodeSyncImages.instance.getString(key);
		
		CodeSyncInputDialog inputDialog = 
			new MultiLineInputDialog(owner, dialogShell, title, "", DialogHost.getInitialValue(owner), validator);
		
		// This placement replaces the earlier one: mode 1 puts the shell at the top-left corner,
		// and any other mode uses half the parent shell's width as x, so a width of 800 gives x
		// 400.
		if (DialogHost.getMode(owner) == 1)
			dialogShell.setLocation(0,0);
		else dialogShell.setLocation(parent.getShell().getSize().x/2,  0);
		
		return inputDialog.open();
	}
	
	private static final String key = "".intern();
}
