/*
 * Acts once, on the next selection change. It unsubscribes itself from the action's selection
 * provider, then stops if checks are on and the implementation is disabled. Otherwise it executes
 * the implementation on the owner's list and the diagram stored in the owner's map under
 * SelectDiagramRunnable.key.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.notation.Diagram;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;

class AddToDiagramOnSelectionListener implements ISelectionChangedListener {

	final SelectDiagramRunnable owner;

	AddToDiagramOnSelectionListener(final SelectDiagramRunnable owner) {
		this.owner = owner;
	}

	public void selectionChanged(SelectionChangedEvent event) {
		try {
			// Removing itself first makes the listener one-shot, even when the execution below
			// does not run.
			owner.action.selectionProvider.removeSelectionChangedListener(this);
		} catch (RuntimeException e) {
			throw e;
		}
		// With disabledChecks set, the implementation runs even when it is disabled.
		if (!BaseNavigatorAction.disabledChecks)
			if (!MultiSelectionAction.partOf(owner.action).getImplementation().isEnabled())
				return;
		FcImplementation fcImplementation =
				MultiSelectionAction.partOf(owner.action).getImplementation();
		fcImplementation.execute(owner.list, (Diagram) owner.map.get(SelectDiagramRunnable.key));
	}
}
