/*
 * Runnable that, when run, detaches the given NavigatorActionBarsContributor from the command
 * stack of the given editing domain; both are fixed at construction.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.emf.edit.domain.EditingDomain;

class RemoveCommandStackListener implements Runnable {

	final NavigatorActionBarsContributor listener;

	final EditingDomain editingDomain;

	RemoveCommandStackListener(final NavigatorActionBarsContributor listener, final EditingDomain editingDomain) {
		this.listener = listener;

		this.editingDomain = editingDomain;
	}

	public void run() {
		editingDomain.getCommandStack().removeCommandStackListener(listener);
	}
}
