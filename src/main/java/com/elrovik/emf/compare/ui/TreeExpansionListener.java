/*
 * Applies an expand or collapse to the tree item itself, clears doit to cancel SWT's own handling,
 * then asks the viewer's constants object to refresh its layout.
 */
package com.elrovik.emf.compare.ui;

import org.eclipse.swt.events.TreeEvent;
import org.eclipse.swt.events.TreeListener;
import org.eclipse.swt.widgets.TreeItem;

class TreeExpansionListener implements TreeListener {
	
	final CompareTreeViewer view;

	TreeExpansionListener(CompareTreeViewer view) {
		this.view = view;
	}

	public void treeCollapsed(TreeEvent arg0) {
		((TreeItem)arg0.item).setExpanded(false);
		arg0.doit = false;
		view.constants.refreshLayout();
	}

	public void treeExpanded(TreeEvent arg0) {
		((TreeItem)arg0.item).setExpanded(true);
		arg0.doit = false;
		view.constants.refreshLayout();
	}
}
