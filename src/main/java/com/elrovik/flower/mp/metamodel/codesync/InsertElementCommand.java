package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.uml2.uml.Element;

/**
 * Keeps the previous neighbour of a code sync item, after which the next run places its code;
 * undoable.
 */
public class InsertElementCommand extends AbstractCommand {

	private final CodeSyncItem item;

	private final Element previous;

	private Element oldPrevious;

	public InsertElementCommand(CodeSyncItem item, Element previous) {
		this.item = item;
		this.previous = previous;
	}

	@Override
	protected boolean prepare() {
		return true;
	}

	public void execute() {
		oldPrevious = item.getElement();
		redo();
	}

	@Override
	public void undo() {
		item.setElement(oldPrevious);
	}

	public void redo() {
		item.setElement(previous);
	}
}
