/*
 * Refreshes a set of action bars when run. It skips the update once the workbench is closing or
 * its display is disposed, when the refresh would touch user interface that is being torn down.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.ui.IActionBars;
import org.eclipse.ui.PlatformUI;

class UpdateActionBarsRunnable implements Runnable {
	final IActionBars actionBars;
	final NavigatorActionBarsContributor owner;

	UpdateActionBarsRunnable(NavigatorActionBarsContributor owner, IActionBars actionBars) {
		this.owner = owner;
		
		this.actionBars = actionBars;
	}

	public void run() {
		if (PlatformUI.getWorkbench().isClosing()) {
			return;
		}
		if (PlatformUI.getWorkbench().getDisplay().isDisposed()) {
			return;
		}
		
		actionBars.updateActionBars();
	}
}
