/*
 * Refreshes a CodeSyncContentMergeViewer's toolbar when one configuration property changes: the
 * items are recreated on the viewer's toolbar manager and their state is then updated. Events for
 * any other property are ignored.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

class ToolItemsPropertyListener implements IPropertyChangeListener {
	final CodeSyncContentMergeViewer  owner;

	ToolItemsPropertyListener(CodeSyncContentMergeViewer compareViewer2) {
		this.owner = compareViewer2;
	}

	private final static String propertyKey;

	// the property key is stored XOR-encoded and decoded when the class is loaded
	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 25;
				break;
			case 1:
				key = 64;
				break;
			case 2:
				key = 48;
				break;
			case 3:
				key = 125;
				break;
			default:
				key = 73;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		propertyKey = new String(chars).intern();
	}

	public void propertyChange(final PropertyChangeEvent event) {
		if (!event.getProperty().equals(propertyKey))
			return;

		// Creation comes first so that updateToolItems works on the newly created items.
		owner.createToolItems(owner.getToolBarManager());
		owner.updateToolItems();
	}
}
