/*
 * Table labels for file entries: column 0 shows the file's full workspace path, columns 1 and 2
 * show an enabled or disabled icon for the entry's two flags, and every other cell stays empty.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The path of a {@link FileEntry} and its two flags as icons.
 */
class EntryLabelProvider extends LabelProvider implements ITableLabelProvider {

	final ControlState owner;

	private EntryLabelProvider(ControlState owner) {
		this.owner = owner;
	}

	public Image getColumnImage(Object element, int columnIndex) {
		FileEntry entry = (FileEntry) element;
		switch (columnIndex) {
		case 1:
			// Column 1 shows flag D and column 2 flag A, with the same pair of icons for both.
			return FileEntry.getFlagD(entry) ? ControlState.getEnabledIcon() : ControlState.getDisabledIcon();
		case 2:
			return FileEntry.getFlagA(entry) ? ControlState.getEnabledIcon() : ControlState.getDisabledIcon();
		default:
			return null;
		}
	}

	public String getColumnText(Object element, int columnIndex) {
		if (columnIndex == 0) {
			return FileEntry.getFile((FileEntry) element).getFullPath().toString();
		}
		return null;
	}

	/**
	 * The second argument is ignored; this package-visible constructor delegates to the private
	 * one.
	 */
	EntryLabelProvider(ControlState owner, PreferencesCollector access) {
		this(owner);
	}
}
