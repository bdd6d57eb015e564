/*
 * Bundle-configured action that wraps a DiffSyncCommand: the command supplies the displayed text,
 * and running the action executes the command in its domain.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.ui.BundleAction;

public class LabelledAction extends BundleAction {
	private DiffSyncCommand labelSource;
	
	public LabelledAction(DiffSyncCommand command, String key) {
		super(CodeSyncImages.instance.getBundle(), key);
		this.labelSource = command;		
	}

	@Override
	public void run() {
		labelSource.runInDomain();
		// The viewer is refreshed after the command so the tree shows its changes.
		CodeSyncManager.getInstance().getViewer().refresh();
	}

	@Override
	public String getText() {
		return labelSource.getLabel();
	}
}
