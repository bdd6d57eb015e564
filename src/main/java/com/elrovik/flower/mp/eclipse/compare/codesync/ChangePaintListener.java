/*
 * Paints the target page's change items one by one and skips each one whose data CodeSyncDiffUtils
 * reports as excluded by the exclusions of the page input.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.ui.DiffItem;
import com.elrovik.emf.compare.ui.ItemPainter;

import java.util.List;

import org.eclipse.swt.events.PaintEvent;

class ChangePaintListener extends ItemPainter {
	final CodeSyncTargetPage owner;

	ChangePaintListener(CodeSyncTargetPage changesViewer) {
		super(changesViewer);
		this.owner = changesViewer;
	}

	public void paintControl(PaintEvent e) {
		for (DiffItem fr : owner.getChangeItems()) {
			// The page input must be a CompareInput, and the cast is repeated for every item.
			if(CodeSyncDiffUtils.isExcluded(fr.getData(), ((CompareInput)owner.getInput()).getExclusions()))
				continue;
			drawItem(e.gc, fr);
		}
	}
}
