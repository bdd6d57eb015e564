package com.elrovik.flower.mp.command;

import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorNotifyAdapter;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * A command on a view that may be computed (transient): it keeps the element of the view
 * and the parent view, to find the view again once the computed children were made anew.
 */
public class ViewCommand extends AbstractCommand {

	protected EditingDomain domain;
	protected View view;
	protected View parentView;
	protected EObject element;
	protected EObject parentElement;

	public ViewCommand(EditingDomain domain, View view) {
		this.domain = domain;
		this.view = view;
		element = view.getRefElement();
		if (view.eContainer() instanceof View) {
			parentView = (View) view.eContainer();
			parentElement = parentView.getRefElement();
		}
	}

	@Override
	protected boolean prepare() {
		return true;
	}

	/**
	 * @return the child of the parent view that shows the element; if there is none and
	 * create is set, the computed children are made again first
	 */
	protected View findView(boolean create) {
		if (parentView == null)
			return view;
		for (Node child : parentView.getAllChildren()) {
			if (child.getRefElement() == element)
				return child;
		}
		return create ? createView() : null;
	}

	/**
	 * Makes the computed children of the parent view again and returns the one that shows the element.
	 */
	protected View createView() {
		if (parentView != null)
			ViewDescriptorNotifyAdapter.refresh(parentView);
		return findView(false);
	}

	public View getTransientView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}

	@Override
	public void execute() {
		if (view != null && view.eContainer() == null)
			view = findView(true);
	}

	@Override
	public void redo() {
		execute();
	}
}
