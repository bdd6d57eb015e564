/*
 * Base action that keeps the selection provider it is given, for subclasses to read the current
 * selection from.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelectionProvider;

public class SelectionAction extends Action {
	
	protected ISelectionProvider selectionProvider;

	public SelectionAction(ISelectionProvider selectionProvider) {
		this.selectionProvider = selectionProvider;
	}
}
