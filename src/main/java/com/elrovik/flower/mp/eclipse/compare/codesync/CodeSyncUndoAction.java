/*
 * Undo action of the code sync compare: it undoes on the command stack of CodeSyncManager's
 * editing context, then refreshes its viewer; both must be set beforehand.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.ui.BundleAction;

import java.util.ResourceBundle;

class CodeSyncUndoAction extends BundleAction {
	
	final ActionSource owner;
	
	CodeSyncUndoAction(ActionSource owner, ResourceBundle b, String key) {
		super(b, key);
		this.owner = owner;
	}

	@Override
	public void run() {
		CodeSyncManager.getInstance().getEditingContext().getCommandStack().undo();
		CodeSyncManager.getInstance().getViewer().refresh();
	}
}
