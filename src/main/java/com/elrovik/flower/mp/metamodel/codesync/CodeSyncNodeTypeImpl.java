/*
 * Backs node type objects with the CODE_SYNC_NODE_TYPE class and answers isSyncExcluded from its
 * SYNC_EXCLUDED flag.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EClass;

public class CodeSyncNodeTypeImpl extends SyncPackageImpl implements CodeSyncNodeType {
	protected CodeSyncNodeTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncFeatures.CODE_SYNC_NODE_TYPE;
	}

	public boolean isSyncExcluded() {
		return isFlag(CodeSyncFeatures.CODE_SYNC_NODE_TYPE__SYNC_EXCLUDED);
	}
}
