package com.elrovik.flower.mp.metamodel.codesync.action;

import com.elrovik.flower.mp.contributions.FlowerActionContribution;
import com.elrovik.flower.mp.eclipse.CodeSyncJob;
import com.elrovik.flower.mp.eclipse.CodeSyncManager;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncNodeType;

import java.util.ArrayList;
import java.util.List;

/**
 * Synchronizes the selected code sync roots that are in the code sync again from the whole
 * of their code, not only from what changed.
 */
public class ReplaceAction extends FlowerActionContribution {

	public ReplaceAction() {
		getClassesVisibility().add(CodeSyncNodeType.class);
	}

	@Override
	public void run(List<?> selection) {
		List<CodeSyncNodeType> nodeTypes = new ArrayList<CodeSyncNodeType>();
		for (Object object : selection) {
			SyncSelectedAction.addNodeType((CodeSyncNodeType) object, nodeTypes);
		}
		CodeSyncJob job = CodeSyncManager.INSTANCE.getCodeSyncJob();
		job.reset();
		job.setForceRefresh(true);
		job.addElements(nodeTypes);
		job.schedule();
	}
}
