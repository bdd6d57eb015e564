package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mp.notation.View;

import java.util.List;

/**
 * Creates a new model element with its node; the new node is kept as the new element.
 */
public class AddElementOnDiagramCommand extends CreateNodeCommand {

	protected View newElement;

	@Override
	public void execute() {
		super.execute();
		List<? extends View> children = getParent().getPersistentChildren();
		newElement = children.isEmpty() ? null : children.get(children.size() - 1);
	}

	public View getNewElement() {
		return newElement;
	}
}
