package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.ui.IActionBars;
import org.eclipse.ui.PlatformUI;

/**
 * Updates the action bars unless the workbench is closing or its display is disposed.
 */
class ActionBarsUpdater implements Runnable {
	
	final ActionBarHandlers owner;
	final IActionBars bars;

	ActionBarsUpdater(ActionBarHandlers owner, IActionBars bars) {
		this.owner = owner;
		this.bars = bars;
	}
	
	public void run() {
		if (!PlatformUI.getWorkbench().isClosing() && (BaseNavigatorAction.disabledChecks ||
				!PlatformUI.getWorkbench().getDisplay().isDisposed()))
			bars.updateActionBars();
	}
}
