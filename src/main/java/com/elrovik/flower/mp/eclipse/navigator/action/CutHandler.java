/*
 * Global cut handler that picks, on each call, between the owning manager's attached text control,
 * used while it is set and not disposed, and the manager's cut action. runWithEvent and
 * updateEnablement make the same choice, so the enabled state always matches the target a run
 * would reach.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.internal.ide.IDEWorkbenchMessages;

/**
 * Cuts the selected text of the attached text control, else runs the cut action set on the manager.
 */
class CutHandler extends Action {

	final private GlobalActionManager owner;

	CutHandler(GlobalActionManager owner) {
		super(IDEWorkbenchMessages.Cut);
		this.owner = owner;
		setId(ActionFactory.CUT.getId());
		setEnabled(false);
	}

	@Override
	public void runWithEvent(Event event) {
		if (GlobalActionManager.getText(owner) != null && !GlobalActionManager.getText(owner).isDisposed()) {
			GlobalActionManager.getText(owner).cut();
			// Refreshing after the cut lets the other handlers re-read the text's new selection
			// and content.
			GlobalActionManager.refreshHandlers(owner);
			return;
		}
		if (GlobalActionManager.getCutAction(owner) != null) {
			GlobalActionManager.getCutAction(owner).runWithEvent(event);
		}
	}

	public void updateEnablement() {
		if (GlobalActionManager.getText(owner) != null && !GlobalActionManager.getText(owner).isDisposed()) {
			setEnabled(GlobalActionManager.getText(owner).getSelectionCount() > 0);
			return;
		}
		if (GlobalActionManager.getCutAction(owner) != null) {
			setEnabled(GlobalActionManager.getCutAction(owner).isEnabled());
			return;
		}
		setEnabled(false);
	}
}
