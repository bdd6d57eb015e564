package com.elrovik.flower.mp.eclipse.part;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.uml2.uml.Comment;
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
		List<String> comments = new ArrayList<String>();
		for (Comment comment : model.getOwnedComments()) {
			comments.add(comment.getBody());
		}
		return new ObjectListDialog(this, shell, comments.toArray()).open();
	}
}
