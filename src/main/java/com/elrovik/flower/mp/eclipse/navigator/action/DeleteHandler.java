/*
 * Global delete handler that picks, on each call, between the owning manager's attached text
 * control, used while it is set and not disposed, and the manager's delete action. runWithEvent
 * and updateEnablement make the same choice, so the enabled state matches the target a run would
 * reach.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.internal.ide.IDEWorkbenchMessages;

/**
 * Deletes the selected text of the attached text control, else runs the delete action set on the manager.
 */
class DeleteHandler extends Action {

	final private GlobalActionManager owner;

	DeleteHandler(GlobalActionManager owner) {
		super(IDEWorkbenchMessages.Delete);
		this.owner = owner;
		setId(ActionFactory.DELETE.getId());
		setEnabled(false);
	}

	@Override
	public void runWithEvent(Event event) {
		if (GlobalActionManager.getText(owner) != null && !GlobalActionManager.getText(owner).isDisposed()) {
			// Inserting an empty string replaces the current selection, which removes the selected
			// text; with nothing selected it would change nothing, which is why updateEnablement
			// requires a selection.
			GlobalActionManager.getText(owner).insert("");
			GlobalActionManager.refreshHandlers(owner);
			return;
		}
		if (GlobalActionManager.getDeleteAction(owner) != null) {
			GlobalActionManager.getDeleteAction(owner).runWithEvent(event);
		}
	}

	public void updateEnablement() {
		if (GlobalActionManager.getText(owner) != null && !GlobalActionManager.getText(owner).isDisposed()) {
			setEnabled(GlobalActionManager.getText(owner).getSelectionCount() > 0);
			return;
		}
		if (GlobalActionManager.getDeleteAction(owner) != null) {
			setEnabled(GlobalActionManager.getDeleteAction(owner).isEnabled());
			return;
		}
		setEnabled(false);
	}
}
