/*
 * Draws the connecting lines between the left and center panels of a CodeSyncContentMergeViewer.
 * The differences come from merging both panels' lists through collectDifferences, plus the
 * viewer's own difference list when its first entry sits inside a container. Plain differences are
 * linked whenever both panels show an item for them. Groups are linked only when CodeSyncDiffUtils
 * marks them as displayed.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.DiffElement;
import com.elrovik.emf.compare.diff.DiffGroup;
import com.elrovik.emf.compare.ui.DiffItem;
import com.elrovik.emf.compare.ui.ImageCanvas;

import java.util.List;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Composite;

class DiffDecorationPainter extends ImageCanvas {
	final CodeSyncContentMergeViewer owner;

	DiffDecorationPainter(CodeSyncContentMergeViewer compareViewer2, Composite parent) {
		super(parent);
		this.owner = compareViewer2;
	}

	public void paintDifferences(GC g) {
		List differencesToPaint = collectDifferences(
				CodeSyncContentMergeViewer.getLeftPanel(owner).getDifferences(), CodeSyncContentMergeViewer.getCenterPanel(owner).getDifferences());
		List<?> differences = CodeSyncContentMergeViewer.getDifferenceList(owner);
		if (differences.size() > 0) {
			List<?> diffs = CodeSyncContentMergeViewer.getDifferenceList(owner);
			// Only the first entry is checked, so if it has no container then none of the viewer's
			// list is added.
			if (((DiffElement) diffs.get(0)).eContainer() != null)
				differencesToPaint.addAll(CodeSyncContentMergeViewer.getDifferenceList(owner));
		}

		DiffItem leftPaneFeature;
		DiffItem centerPaneFeature;
		DiffItem leftViewFeature;
		DiffItem centerViewFeature;
		for (DiffElement diff : (List<DiffElement>) differencesToPaint) {
			if (!(diff instanceof DiffGroup)) {
				leftPaneFeature = CodeSyncContentMergeViewer.getLeftPanel(owner).getItem(diff);
				centerPaneFeature = CodeSyncContentMergeViewer.getCenterPanel(owner).getItem(diff);
				// A difference that has no item in one of the panels is skipped rather than drawn
				// with a missing end.
				if (leftPaneFeature != null && centerPaneFeature != null) {
					drawConnection(g, leftPaneFeature, centerPaneFeature);
				}
			}

			if (diff instanceof DiffGroup && CodeSyncDiffUtils.isDisplayed((DiffGroup) diff)) {
				leftViewFeature = CodeSyncContentMergeViewer.getLeftPanel(owner).getItem(diff);
				centerViewFeature = CodeSyncContentMergeViewer.getCenterPanel(owner).getItem(diff);
				if (leftViewFeature != null && centerViewFeature != null) {
					drawConnection(g, leftViewFeature, centerViewFeature);
				}
			}
		}
	}
}
