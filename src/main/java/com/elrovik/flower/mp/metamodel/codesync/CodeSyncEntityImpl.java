/*
 * Implements the code sync entity as a feature value holder whose static class is
 * CODE_SYNC_ENTITY, with no further state.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EClass;

public class CodeSyncEntityImpl extends FeatureValueHolderImpl implements CodeSyncEntity {
	protected CodeSyncEntityImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncFeatures.CODE_SYNC_ENTITY;
	}
}
