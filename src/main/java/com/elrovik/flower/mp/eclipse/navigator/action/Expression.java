package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.actions.ActionContext;

/**
 * The selection the navigator actions act on.
 */
public interface Expression {
	public IStructuredSelection getSelection();
	public IStructuredSelection getStructuredSelection();
	public ActionContext getContext();
}
