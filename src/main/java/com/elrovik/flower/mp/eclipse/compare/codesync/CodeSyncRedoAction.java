/*
 * Redo action of the code sync compare: it redoes on the command stack of CodeSyncManager's
 * editing context, then refreshes its viewer; both must be set beforehand.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.ui.BundleAction;

import java.util.ResourceBundle;

class CodeSyncRedoAction extends BundleAction {
	
	final ActionSource owner;
			
	CodeSyncRedoAction(ActionSource owner, ResourceBundle b, String key) {
		super(b, key);
		this.owner = owner;
	}

	@Override
	public void run() {
		CodeSyncManager.getInstance().getEditingContext().getCommandStack().redo();
		CodeSyncManager.getInstance().getViewer().refresh();
	}
}
