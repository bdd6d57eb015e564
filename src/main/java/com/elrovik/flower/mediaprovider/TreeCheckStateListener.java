/*
 * On each check-state change, stores the validation message for the owner's tree viewer in the
 * owner's errorMessage, then has the owner validate its page.
 */
package com.elrovik.flower.mediaprovider;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;

class TreeCheckStateListener implements ICheckStateListener {
	final PageController owner;

	TreeCheckStateListener(PageController owner) {
		this.owner = owner;
	}

	public void checkStateChanged(CheckStateChangedEvent event) {
		owner.errorMessage = PageController.validateViewerOf(owner, owner.treeViewer);
		owner.validatePage();
	}
}
