package com.elrovik.flower.mp.eclipse.compare.codesync;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Composite;

import com.elrovik.emf.compare.diff.DiffElement;
import com.elrovik.emf.compare.diff.DiffGroup;
import com.elrovik.emf.compare.ui.CompareTreePage;
import com.elrovik.emf.compare.ui.DiffItem;

/**
 * The tree of one side of the code sync compare: the code sync elements (mode 1) or the model
 * elements they stand for (mode 2), the items of the differences marked.
 */
public class CodeSyncTargetPage extends CompareTreePage {

	public CodeSyncTargetPage(Composite parent, int mode, CodeSyncCompareViewer parentViewer) {
		super(parent, mode, parentViewer);
		viewer.setContentProvider(mode == 1 ? new ModelContentProvider() : new ModelTreeContentProvider());
		getTree().addPaintListener(new ChangePaintListener(this));
	}

	public List<DiffItem> getChangeItems() {
		List<DiffItem> items = new ArrayList<DiffItem>();
		addItems(parentViewer.getDiffs(), items);
		return items;
	}

	private void addItems(List<DiffElement> differences, List<DiffItem> items) {
		for (DiffElement difference : differences) {
			if (difference instanceof DiffGroup) {
				addItems(((DiffGroup) difference).getChildren(), items);
			} else {
				DiffItem item = parentViewer.getItem(difference);
				if (item != null) {
					items.add(item);
				}
			}
		}
	}
}
