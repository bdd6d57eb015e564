/*
 * Command that accepts a difference by resetting its code sync element and then removing the
 * difference, both through DiffSyncCommand helpers.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.DiffElement;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;

/**
 * Accepts a change of an element.
 */
public class ViewerHelper extends DiffSyncCommand {

	public ViewerHelper(DiffElement difference) {
		super(difference);
	}

	@Override
	public void execute() {
		resetElement((CodeSyncElement) difference.getElement());
		removeDifference(difference);
	}
}
