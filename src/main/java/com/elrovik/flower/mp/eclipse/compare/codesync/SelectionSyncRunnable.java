/*
 * Publishes the tree's current selection to the viewer's compare configuration. Every selected
 * item whose data is a DiffElement goes into a list that is set under the stored property key, and
 * other items are left out. Default-selection events are ignored.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.DiffElement;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.TreeItem;

class SelectionSyncRunnable implements SelectionListener {
	final DifferenceTreeViewer view;

	SelectionSyncRunnable(DifferenceTreeViewer view) {
		this.view = view;
	}
	
	public void widgetDefaultSelected(SelectionEvent e) { }
	
	public void widgetSelected(final SelectionEvent e) {
		List<DiffElement> selected = new ArrayList<DiffElement>(view.getTree().getSelection().length);
		for (TreeItem item : view.getTree().getSelection()) {
			if (item.getData() instanceof DiffElement)
				selected.add((DiffElement) item.getData());
		}
		// This is set before publishing, so that if MenuUpdateListener handles the change, it
		// finds the flag, clears it and leaves the tree selection where the user put it.
		view.selectionFromTree = true;
		view.configuration.setProperty(propertyKey, selected);
	}
	
	private final static String propertyKey;

	// the property key is stored XOR-encoded and decoded when the class is loaded
	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 53;
				break;
			case 1:
				key = 21;
				break;
			case 2:
				key = 96;
				break;
			case 3:
				key = 94;
				break;
			default:
				key = 5;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		propertyKey = new String(chars).intern();
	}
}
