/*
 * Global select-all action that selects all text in the text control the GlobalActionManager
 * currently holds, and otherwise delegates to the manager's fallback select-all action.
 * updateEnabled makes the same choice: the action is enabled while a live text control is set,
 * copies the fallback's state otherwise, and is disabled when there is no fallback. It starts
 * disabled, so updateEnabled must run before it can be used.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.ide.IDEWorkbenchMessages;

class SelectAllAction extends Action {
	
	final GlobalActionManager owner;
	
	private static final String[] STRINGS = new String[] {"", ""};
	
	/**
	 * Creates a new <code>SelectAllAction</code>.
	 */
	protected SelectAllAction(GlobalActionManager owner) {
		super(IDEWorkbenchMessages.TextAction_selectAll);
		this.owner = owner;
		setId(STRINGS[1]);
		setEnabled(false);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(this, STRINGS[0]);
	}
	
	/** @see org.eclipse.jface.action.IAction#runWithEvent(Event) */
	public void runWithEvent(Event event) {
		// A disposed text control counts as absent, so the fallback is used instead.
		if (!BaseNavigatorAction.disabledChecks && GlobalActionManager.getText(owner) != null
				&& !GlobalActionManager.getText(owner).isDisposed()) {
			GlobalActionManager.getText(owner).selectAll();
			// Refreshing afterwards recomputes the dependent global action states for the changed
			// text selection.
			GlobalActionManager.refreshHandlers(owner);
		} else {
			IAction action = GlobalActionManager.getSelectAllAction(owner);
			if (BaseNavigatorAction.disabledChecks || action != null) {
				GlobalActionManager.getSelectAllAction(owner).runWithEvent(event);
			}
		}
	}
	
	/**
	 * Update the enabled state.
	 */
	public void updateEnabled() {	
		if (!BaseNavigatorAction.disabledChecks && GlobalActionManager.getText(owner) != null &&
				!GlobalActionManager.getText(owner).isDisposed())
			setEnabled(true);
		else {
			if (GlobalActionManager.getSelectAllAction(owner) != null)
				setEnabled(GlobalActionManager.getSelectAllAction(owner).isEnabled());
			else
				setEnabled(false);
		}
	}
}
