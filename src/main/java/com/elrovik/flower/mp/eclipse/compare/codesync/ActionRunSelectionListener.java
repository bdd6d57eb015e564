/*
 * Runs the wrapped JFace action whenever the SWT widget it is attached to is selected, such as a
 * pop-up menu item built by MenuUpdateListener.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class ActionRunSelectionListener extends SelectionAdapter {
	final MenuUpdateListener listener;
	final Action action;

	ActionRunSelectionListener(MenuUpdateListener menuUpdateListener, Action action) {
		this.listener = menuUpdateListener;
		this.action = action;
	}

	public void widgetSelected(SelectionEvent e) {
		action.run();
	}

}
