/*
 * Routes SWT selection events, both ordinary and default selections, to the owning
 * CompareTreeViewer, so either kind triggers the same handleSelection call.
 */
package com.elrovik.emf.compare.ui;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

class ActionSelectionListener implements SelectionListener {
	final CompareTreeViewer view;

	ActionSelectionListener(CompareTreeViewer view) {
		this.view = view;
	}

	public void widgetDefaultSelected(SelectionEvent event) {
		widgetSelected(event);
	}

	public void widgetSelected(SelectionEvent se) {
		view.handleSelection();
	}
}
