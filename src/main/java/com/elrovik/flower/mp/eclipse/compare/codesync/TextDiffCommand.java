package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.DiffElement;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;

/**
 * Accepts a changed value: the element is no longer dirty and the difference goes.
 */
public class TextDiffCommand extends DiffSyncCommand {

	public TextDiffCommand(DiffElement difference) {
		super(difference);
	}

	@Override
	public void execute() {
		resetElement((CodeSyncElement) difference.getElement());
		removeDifference(difference);
	}
}
