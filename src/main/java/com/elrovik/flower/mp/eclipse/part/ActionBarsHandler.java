/*
 * Serves as its own selection provider for the inherited edit actions. The constructor passes null
 * to the superclass, sets itself as selectionProvider, then calls initActions. setSelection stores
 * each selection and notifies the registered listeners. refresh posts a RefreshRunnable to the
 * display thread. refreshActions re-applies each action's enablement and then posts an update of
 * the action bars.
 */
package com.elrovik.flower.mp.eclipse.part;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.PlatformUI;

import com.elrovik.flower.mp.eclipse.navigator.action.ActionBarHandlers;

/**
 * The global edit actions of a part, acting on the selection it is given.
 */
public class ActionBarsHandler extends ActionBarHandlers implements ISelectionProvider {

	private final IActionBars actionBars;
	private ISelection selection = StructuredSelection.EMPTY;
	private final List<ISelectionChangedListener> listeners = new ArrayList<ISelectionChangedListener>();

	public ActionBarsHandler(IActionBars actionBars) {
		super(null);
		// Assigned before initActions so the inherited field is already set when the actions are
		// initialized.
		selectionProvider = this;
		this.actionBars = actionBars;
		initActions(actionBars);
	}

	public ISelection getSelection() {
		return selection;
	}

	public void setSelection(ISelection selection) {
		this.selection = selection;
		// Iterating a copy lets a listener add or remove listeners during notification without a
		// ConcurrentModificationException.
		for (ISelectionChangedListener listener : new ArrayList<ISelectionChangedListener>(listeners)) {
			listener.selectionChanged(new SelectionChangedEvent(this, selection));
		}
	}

	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		listeners.add(listener);
	}

	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		listeners.remove(listener);
	}

	public void refresh() {
		PlatformUI.getWorkbench().getDisplay().asyncExec(new RefreshRunnable(this));
	}

	static void refreshActions(ActionBarsHandler handler) {
		for (IAction action : new IAction[] { handler.deleteAction, handler.undoAction, handler.redoAction, handler.cutAction, handler.copyAction, handler.pasteAction }) {
			if (action != null) {
				// Null actions are skipped; each other action's enablement is set to the value it
				// reports.
				action.setEnabled(action.isEnabled());
			}
		}
		PlatformUI.getWorkbench().getDisplay().asyncExec(new UpdateActionBarsTask(handler, handler.actionBars));
	}

	public void dispose() {
		// Clears every global handler on the bars, not only those this handler registered.
		actionBars.clearGlobalActionHandlers();
		listeners.clear();
	}
}
