/*
 * Runnable that refreshes a set of IActionBars, skipping the update when the workbench is closing
 * or its display is disposed, so that a task run late does not touch torn-down UI.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.ui.IActionBars;
import org.eclipse.ui.PlatformUI;

class UpdateActionBarsTask implements Runnable {
	final IActionBars actionBars;
	final ActionBarsHandler owner;

	UpdateActionBarsTask(ActionBarsHandler owner, IActionBars actionBars) {
		this.owner = owner;
		this.actionBars = actionBars;
	}

	public void run() {
		// Despite its name, shouldUpdate is true exactly when the update must be skipped.
		boolean shouldUpdate = PlatformUI.getWorkbench().isClosing() || PlatformUI.getWorkbench().getDisplay().isDisposed();
		if (!shouldUpdate)
			actionBars.updateActionBars();
	}
}
