/*
 * A CheckboxTableViewer over a given table that keeps the ElementSelectionDialog owning it, so
 * code handed this viewer can reach the dialog.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.swt.widgets.Table;

/**
 * The checkbox table of an {@link ElementSelectionDialog}.
 */
class ListCollector extends CheckboxTableViewer {
	final ElementSelectionDialog owner;

	ListCollector(ElementSelectionDialog owner, Table table) {
		super(table);
		this.owner = owner;
	}
}
