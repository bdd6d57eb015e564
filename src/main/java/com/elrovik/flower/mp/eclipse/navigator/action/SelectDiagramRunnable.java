package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.eclipse.EclipseFlowerMPPlugin;
import com.elrovik.flower.mp.eclipse.part.FlowerDiagramEditor;

import java.util.HashMap;
import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;

/**
 * When enabled by the plugin, adds a listener to the action's selection
 * provider; then selects the object mapped under the key in the diagram editor.
 */
class SelectDiagramRunnable implements Runnable {
	final MultiSelectionAction owner;
	final MultiSelectionAction action;
	final List list;
	final HashMap map;
	static final String key;

	static {
		key = decode("");
	}

	// Decodes a string literal stored with a repeating XOR mask
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int mask;
			switch (index % 5) {
			case 0:
				mask = 86;
				break;
			case 1:
				mask = 6;
				break;
			case 2:
				mask = 50;
				break;
			case 3:
				mask = 66;
				break;
			default:
				mask = 120;
				break;
			}
			chars[index] = (char) (chars[index] ^ mask);
		}
		return new String(chars).intern();
	}

	SelectDiagramRunnable(MultiSelectionAction action, MultiSelectionAction owner, List list, HashMap map) {
		this.action = action;
		this.owner = owner;
		this.list = list;
		this.map = map;
	}

	public void run() {
		if (EclipseFlowerMPPlugin.getDefault().isSelectionSyncEnabled()) {
			action.selectionProvider.addSelectionChangedListener(new AddToDiagramOnSelectionListener(this));
		}
		FlowerDiagramEditor.select(new StructuredSelection(map.get(key)));
	}
}
