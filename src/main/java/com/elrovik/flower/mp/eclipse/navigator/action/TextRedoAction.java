/*
 * A global redo action that forwards to the redo action held by a GlobalActionManager. It is
 * disabled whenever the manager holds a live Text widget. Otherwise it mirrors that redo action's
 * enablement.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.internal.WorkbenchMessages;

class TextRedoAction extends Action {

	protected TextRedoAction(GlobalActionManager owner) {
		super(WorkbenchMessages.Workbench_redo);
		this.owner = owner;
		setId(strings);
		// The action starts disabled until updateEnablement is called.
		setEnabled(false);
	}

	public void runWithEvent(Event event) {
		GlobalActionManager.getRedoAction(owner).runWithEvent(event);
	}

	public void updateEnablement() {
		Text text = GlobalActionManager.getText(owner);
		// A Text that exists and is not disposed always disables this action.
		if (text != null && !GlobalActionManager.getText(owner).isDisposed()) {
			setEnabled(false);
			return;
		}
		// With no delegate redo action, the action stays disabled.
		if (GlobalActionManager.getRedoAction(owner) != null) {
			setEnabled(GlobalActionManager.getRedoAction(owner).isEnabled());
			return;
		} else {
			setEnabled(false);
			return;
		}
	}

	final GlobalActionManager owner;

	private final static String strings = "".intern();
}
