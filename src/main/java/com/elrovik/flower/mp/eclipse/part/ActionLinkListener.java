/*
 * Links a widget on the actions page to a command action handler: each selection event on the link
 * calls the handler's run, with no check of the event's details.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.emf.edit.ui.action.CommandActionHandler;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * Runs the action of a link of the actions page.
 */
class ActionLinkListener extends SelectionAdapter {

	final ActionsPage owner;
	final CommandActionHandler handler;

	ActionLinkListener(ActionsPage owner, CommandActionHandler handler) {
		this.owner = owner;
		this.handler = handler;
	}

	public void widgetSelected(SelectionEvent e) {
		handler.run();
	}
}
