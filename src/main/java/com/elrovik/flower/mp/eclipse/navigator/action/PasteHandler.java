/*
 * Global paste handler that picks, on each call, between the owning manager's attached text
 * control, used while it is set and not disposed, and the manager's paste action. runWithEvent and
 * updateEnablement make the same choice.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.internal.ide.IDEWorkbenchMessages;

/**
 * Pastes into the attached text control, else runs the paste action set on the manager.
 */
class PasteHandler extends Action {

	final private GlobalActionManager owner;

	PasteHandler(GlobalActionManager owner) {
		super(IDEWorkbenchMessages.Paste);
		this.owner = owner;
		setId(ActionFactory.PASTE.getId());
		setEnabled(false);
	}

	@Override
	public void runWithEvent(Event event) {
		if (GlobalActionManager.getText(owner) != null && !GlobalActionManager.getText(owner).isDisposed()) {
			GlobalActionManager.getText(owner).paste();
			GlobalActionManager.refreshHandlers(owner);
			return;
		}
		if (GlobalActionManager.getPasteAction(owner) != null) {
			GlobalActionManager.getPasteAction(owner).runWithEvent(event);
		}
	}

	public void updateEnablement() {
		if (GlobalActionManager.getText(owner) != null && !GlobalActionManager.getText(owner).isDisposed()) {
			// For a text, enablement follows whether it is editable, not its selection, since
			// pasting needs no selected text.
			setEnabled(GlobalActionManager.getText(owner).getEditable());
			return;
		}
		if (GlobalActionManager.getPasteAction(owner) != null) {
			setEnabled(GlobalActionManager.getPasteAction(owner).isEnabled());
			return;
		}
		setEnabled(false);
	}
}
