package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * On the first selection change unregisters itself and runs the default action
 * of the navigator context, if that action is enabled.
 */
class OneShotSelectionListener implements ISelectionChangedListener {

	final ISelectionProvider provider;

	final Object owner;
	
	OneShotSelectionListener(Object owner, ISelectionProvider provider) {
		this.owner = owner;
		this.provider = provider;
	}

	public void selectionChanged(SelectionChangedEvent event) {
		provider.removeSelectionChangedListener(this);
		if (NavigatorContext.instance.getDefaultAction().isEnabled()) {
			NavigatorContext.instance.getDefaultAction().run();
		}
	}
}
