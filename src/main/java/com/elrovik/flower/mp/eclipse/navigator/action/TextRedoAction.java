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
		setEnabled(false);
	}

	public void runWithEvent(Event event) {
	}

	public void updateEnablement() {
		Text text = GlobalActionManager.getTextControl(owner);
		if (text != null && !GlobalActionManager.getTextControl(owner).isDisposed()) {
			setEnabled(false);
			return;
		}
		if (GlobalActionManager.getDelegateAction(owner) != null) {
			setEnabled(GlobalActionManager.getDelegateAction(owner).isEnabled());
			return;
		} else {
			setEnabled(false);
			return;
		}
	}

	final GlobalActionManager owner;

	private final static String strings = "".intern();
}
