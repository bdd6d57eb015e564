/*
 * Edits a table whose rows are FileEntry objects and whose columns are named by STRINGS. Column
 * STRINGS[1] shows the file's full workspace path and is read-only. STRINGS[0] and STRINGS[2] show
 * and set two boolean flags through FileEntry's static accessors. After each edit the owner's
 * table viewer refreshes the changed row.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

class PropertyCellModifier implements ICellModifier {

	final ControlState owner;
	/**
	 * Property names: index 0 maps to flag D, index 1 to the path column, index 2 to flag A.
	 */
	private static final String[] STRINGS = decode(new String[] { "", "", "" });

	// strings are kept XOR-encoded with a five-step key
	private static String[] decode(String[] encoded) {
		String[] decoded = new String[encoded.length];
		for (int index = 0; index < encoded.length; index++) {
			char[] chars = encoded[index].toCharArray();
			for (int i = 0; i < chars.length; i++) {
				int mask;
				switch (i % 5) {
				case 0:
					mask = 93;
					break;
				case 1:
					mask = 113;
					break;
				case 2:
					mask = 89;
					break;
				case 3:
					mask = 115;
					break;
				default:
					mask = 14;
					break;
				}
				chars[i] = (char) (chars[i] ^ mask);
			}
			decoded[index] = new String(chars).intern();
		}
		return decoded;
	}

	private PropertyCellModifier(ControlState owner) {
		this.owner = owner;
	}

	public boolean canModify(Object element, String property) {
		// Only the path column is locked; any other property name, including an unknown one,
		// counts as editable.
		if(STRINGS[1].equals(property))
			return false;
		return true;
	}

	public Object getValue(Object element, String property) {
		if (STRINGS[1].equals(property)) {
			return FileEntry.getFile((FileEntry) element).getFullPath().toString();
		} else if (STRINGS[0].equals(property)) {
			return FileEntry.getFlagD((FileEntry) element);
		} else if (STRINGS[2].equals(property)) {
			return FileEntry.getFlagA((FileEntry) element);
		} else {
			// An unknown property yields null, so the editor for that column starts empty.
			return null;
		}
	}
	public void modify(Object element, String property, Object value) {
		// JFace may hand modify the TableItem rather than the row object, so the FileEntry is
		// unwrapped from its data.
		FileEntry entry = (element instanceof TableItem) ? (FileEntry) ((TableItem) element).getData() : (FileEntry) element;
		if (STRINGS[0].equals(property)) {
			// The value must be a Boolean (as from a checkbox editor); anything else throws
			// ClassCastException.
			FileEntry.setFlagD(entry, ((Boolean) value).booleanValue());
		}
		if (STRINGS[2].equals(property)) {
			FileEntry.setFlagA(entry, ((Boolean) value).booleanValue());
		}
		// Passing null as the property list makes the viewer refresh every column of this row.
		ControlState.getTableViewer(owner).update(entry, null);		
	}

	PropertyCellModifier(ControlState owner, PreferencesCollector access) {
		this(owner);
	}
}
