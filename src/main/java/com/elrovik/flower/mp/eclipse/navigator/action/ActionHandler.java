package com.elrovik.flower.mp.eclipse.navigator.action;

import java.util.EventObject;

import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.swt.widgets.Display;

/**
 * Listens to the command stack of a model and, while active, updates the navigator's global
 * actions (undo, redo and the rest) after each command.
 */
public class ActionHandler implements CommandStackListener {

	private final ActionHost host;
	private boolean active = true;

	public ActionHandler(ActionHost host) {
		this.host = host;
	}

	public void commandStackChanged(EventObject event) {
		Display.getDefault().asyncExec(new ActionHandlerRunnable(this));
	}

	public void handle() {
		if (active) {
			host.update();
		}
	}

	public void setActive(boolean active) {
		this.active = active;
	}
}
