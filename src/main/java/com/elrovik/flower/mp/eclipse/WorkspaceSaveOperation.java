/*
 * Runs the adapter's save as a workspace-modifying operation, which batches the resource changes
 * it makes; the progress monitor is not used.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

class WorkspaceSaveOperation extends WorkspaceModifyOperation{
	final AdapterProvider owner; 
	WorkspaceSaveOperation(AdapterProvider owner) {
		this.owner = owner;
	}

	public void execute(IProgressMonitor monitor) {
		owner.save();
	}
}
