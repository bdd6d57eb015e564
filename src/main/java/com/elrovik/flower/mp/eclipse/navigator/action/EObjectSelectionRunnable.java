package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mediaprovider.FlowerElementWrapper;
import com.elrovik.flower.mp.eclipse.navigator.NavigatorViewProvider;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.navigator.CommonNavigator;

/**
 * Selects the action's element in the navigator: the element it was made for, else the related
 * element of the selected wrapper.
 */
class EObjectSelectionRunnable implements Runnable {

	final EObjectSelectionAction action;

	EObjectSelectionRunnable(EObjectSelectionAction action) {
		this.action = action;
	}

	public void run() {
		Object element = EObjectSelectionAction.getElement(action);
		if (element == null) {
			element = ((FlowerElementWrapper) ((IStructuredSelection) action.selectionProvider.getSelection()).getFirstElement()).getRelationEntry().getElement();
		}
		CommonNavigator navigator = (CommonNavigator) NavigatorViewProvider.instance.getView();
		navigator.selectReveal(new StructuredSelection(element));
	}
}
