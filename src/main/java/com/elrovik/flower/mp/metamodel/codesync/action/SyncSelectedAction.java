package com.elrovik.flower.mp.metamodel.codesync.action;

import com.elrovik.flower.mediaprovider.FlowerAction;
import com.elrovik.flower.mp.eclipse.CodeSyncJob;
import com.elrovik.flower.mp.eclipse.CodeSyncManager;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncNodeType;

import java.util.ArrayList;
import java.util.List;

/**
 * Synchronizes the selected code sync roots with their code: the code sync job runs the
 * language caches of their models on them.
 */
public class SyncSelectedAction extends FlowerAction {

	public SyncSelectedAction() {
		multipleSelectionEnablement = true;
	}

	public void run(List<?> selectedObjects) {
		List<CodeSyncNodeType> nodeTypes = new ArrayList<CodeSyncNodeType>();
		for (Object object : selectedObjects) {
			addNodeTypes(object, nodeTypes);
		}
		if (nodeTypes.isEmpty()) {
			return;
		}
		CodeSyncJob job = CodeSyncManager.INSTANCE.getCodeSyncJob();
		job.reset();
		job.addElements(nodeTypes);
		job.schedule();
	}

	/**
	 * Adds the code sync roots the selected object stands for, once each.
	 */
	protected void addNodeTypes(Object selectedObject, List<CodeSyncNodeType> nodeTypes) {
		if (selectedObject instanceof CodeSyncNodeType) {
			addNodeType((CodeSyncNodeType) selectedObject, nodeTypes);
		}
	}

	protected static void addNodeType(CodeSyncNodeType nodeType, List<CodeSyncNodeType> nodeTypes) {
		if (!nodeType.isSyncExcluded() && !nodeTypes.contains(nodeType)) {
			nodeTypes.add(nodeType);
		}
	}
}
