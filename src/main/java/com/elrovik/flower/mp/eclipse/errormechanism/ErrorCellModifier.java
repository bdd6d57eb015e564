/*
 * Lets the table's first column toggle an entry's selection: getValue reads the flag, and modify
 * writes it and passes the entry to the observers of the change observable.
 */
package com.elrovik.flower.mp.eclipse.errormechanism;

import java.util.Observable;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.Item;

/**
 * Checks and unchecks the entries of the error table; each change is told to the observers of
 * {@link #getChangeObservable()}.
 */
class ErrorCellModifier implements ICellModifier {

	final ErrorTablePanel panel;

	private final Observable changeObservable = new ChangeAlwaysObservable(this);

	ErrorCellModifier(ErrorTablePanel panel) {
		this.panel = panel;
	}

	Observable getChangeObservable() {
		return changeObservable;
	}

	public boolean canModify(Object element, String property) {
		// Only the first column property is editable; a property not in the list gives -1 and is
		// refused.
		return panel.getColumnProperties().indexOf(property) == 0;
	}

	public Object getValue(Object element, String property) {
		return Boolean.valueOf(((ErrorEntry) element).isSelected());
	}

	public void modify(Object element, String property, Object value) {
		// modify receives the table Item rather than the entry, so the entry is taken from its
		// data, whereas getValue receives the entry itself.
		ErrorEntry entry = (ErrorEntry) ((Item) element).getData();
		entry.setSelected(((Boolean) value).booleanValue());
		changeObservable.notifyObservers(entry);
	}
}
