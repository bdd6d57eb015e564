package com.elrovik.emf.compare.ui;

import org.eclipse.swt.widgets.TreeItem;

/**
 * The tree item that shows a difference or its element on one side of the compare viewer.
 */
public class DiffItem {

	private final TreeItem item;

	public DiffItem(TreeItem item) {
		this.item = item;
	}

	public TreeItem getItem() {
		return item;
	}

	public Object getData() {
		return item.getData();
	}
}
