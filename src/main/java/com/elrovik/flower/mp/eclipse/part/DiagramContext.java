/*
 * Opens a list dialog of the comments owned by the model package, labelled by
 * CommentLabelProvider, and returns the code the dialog closes with.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.uml2.uml.Package;

/**
 * Shows the comments of a package in a list.
 */
public class DiagramContext {

	private final Shell shell;
	private final Package model;

	public DiagramContext(Shell shell, Package model) {
		this.shell = shell;
		this.model = model;
	}

	public int open() {
		// The comments are copied to an array when open runs, so comments added later do not show
		// in an open dialog.
		ObjectListDialog dialog = new ObjectListDialog(this, shell, model.getOwnedComments().toArray());
		dialog.setLabelProvider(new CommentLabelProvider(this));
		return dialog.open();
	}
}
