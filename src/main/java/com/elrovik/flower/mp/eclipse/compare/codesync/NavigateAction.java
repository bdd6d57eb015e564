/*
 * Action that moves the merge viewer's selection by step through its differences, flattened in
 * tree order, and passes the new selection to the left panel too.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;

import com.elrovik.emf.compare.diff.DiffElement;
import com.elrovik.emf.compare.diff.DiffGroup;
import com.elrovik.emf.compare.ui.BundleAction;

/**
 * Goes to the next (or previous) difference of the code sync compare.
 */
class NavigateAction extends BundleAction {

	private final int step;

	NavigateAction(ResourceBundle bundle, String key, int step) {
		super(bundle, key);
		this.step = step;
	}

	@Override
	public void run() {
		// The manager's viewer is cast to CodeSyncContentMergeViewer, which is the type
		// CompareEditorHost registers.
		CodeSyncContentMergeViewer viewer = (CodeSyncContentMergeViewer) CodeSyncManager.getInstance().getViewer();
		List<DiffElement> differences = new ArrayList<DiffElement>();
		addDifferences(viewer.getDifferences(), differences);
		if (differences.isEmpty()) {
			return;
		}
		List<DiffElement> current = CodeSyncContentMergeViewer.getDifferenceList(viewer);
		// Only the first selected difference counts; -1 means nothing is selected or the selection
		// is not in the list.
		int index = current.isEmpty() ? -1 : differences.indexOf(current.get(0));
		// Adding size keeps the sum non-negative before the modulo, so it wraps both ways: with 5
		// differences, step -1 from index 0 gives (0 - 1 + 5) % 5 = 4, and step 1 from 4 gives 0.
		// With no current one, it starts at the first.
		index = index < 0 ? 0 : (index + step + differences.size()) % differences.size();
		List<DiffElement> selection = Collections.singletonList(differences.get(index));
		viewer.updateDifferences(selection);
		CodeSyncContentMergeViewer.getLeftPanel(viewer).getBridgeController().updateSelection(selection);
	}

	/**
	 * Depth-first: groups are opened and only leaf differences are kept, in the order they appear.
	 */
	private static void addDifferences(List<DiffElement> from, List<DiffElement> to) {
		for (DiffElement difference : from) {
			if (difference instanceof DiffGroup) {
				addDifferences(((DiffGroup) difference).getChildren(), to);
			} else {
				to.add(difference);
			}
		}
	}
}
