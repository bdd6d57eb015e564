package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionBars;

/**
 * Updates the global action handlers of the navigator and its action bars when the selection changes.
 */
public class ActionHost implements ISelectionChangedListener {

	private final GlobalActionManager manager;
	private final IActionBars actionBars;

	public ActionHost(GlobalActionManager manager, IActionBars actionBars) {
		this.manager = manager;
		this.actionBars = actionBars;
	}

	public void selectionChanged(SelectionChangedEvent event) {
		Display.getDefault().asyncExec(new ActionHostRunnable(this));
	}

	public void update() {
		GlobalActionManager.refreshHandlers(manager);
		actionBars.updateActionBars();
	}
}
