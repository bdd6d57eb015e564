/*
 * Moves a view from its parent's persistent children into the transient children, marking it
 * transient and clearing its was-transient flag; nothing happens when the view is null or its
 * container is not a View.
 */
package com.elrovik.flower.mp.command;

import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.View;

import java.util.List;

import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Makes a view that was made persistent a computed (transient) child of its parent again.
 */
public class ViewDetachCommand extends ViewCommand {

	public ViewDetachCommand(EditingDomain domain, View view) {
		super(domain, view);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void execute() {
		if (view == null || parentView == null)
			return;
		parentView.getPersistentChildren().remove(view);
		view.setIsTransientChild(true);
		view.setWasTransientChild(false);
		((List<Node>) parentView.eGet(NotationPackage.eINSTANCE.getView_TransientChildren())).add((Node) view);
	}
}
