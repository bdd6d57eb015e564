/*
 * Listens for tree selections in a CodeSyncCompareViewer and gathers the diff elements tied to the
 * selected item's data, walking nested DiffGroups recursively, then passes them to the viewer's
 * bridge controller.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

import com.elrovik.emf.compare.diff.DiffElement;
import com.elrovik.emf.compare.diff.DiffGroup;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;

/**
 * Selects, on all sides, the differences of the item selected in a tree of the viewer.
 */
class Operand extends SelectionAdapter {
	final CodeSyncCompareViewer viewer;

	Operand(CodeSyncCompareViewer viewer) {
		this.viewer = viewer;
	}

	/**
	 * Events without an item are ignored, and nothing is passed on when no difference matches or
	 * no bridge controller is set.
	 */
	public void widgetSelected(SelectionEvent e) {
		if (e.item == null) {
			return;
		}
		List<DiffElement> selection = new ArrayList<DiffElement>();
		addDifferences(viewer.getDiffs(), e.item.getData(), selection);
		if (!selection.isEmpty() && viewer.getBridgeController() != null) {
			viewer.getBridgeController().updateSelection(selection);
		}
	}

	/**
	 * Groups are never added themselves, only their leaves; a leaf matches by identity on itself,
	 * on its element, or, when that element is non-null, on its local element from CodeSyncUtil.
	 */
	private void addDifferences(List<DiffElement> differences, Object data, List<DiffElement> selection) {
		for (DiffElement difference : differences) {
			if (difference instanceof DiffGroup) {
				addDifferences(((DiffGroup) difference).getChildren(), data, selection);
			} else if (difference == data || difference.getElement() != null
					&& (difference.getElement() == data || CodeSyncUtil.getLocalElement(difference) == data)) {
				selection.add(difference);
			}
		}
	}
}
