/*
 * Resolves the name in mode 1 against the model scope and search context of owner.helper, so owner
 * must be set before describe runs. The general is set only when it differs, and the resolved
 * classifier is returned either way.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Generalization;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;

/**
 * Reads the name of an extended interface into the general of its generalization.
 */
public class NameSyncHelper extends GeneralizationDescriptor {

	protected SyncContext context;

	public NameSyncHelper(SyncContext context) {
		this.context = context;
	}

	@Override
	public Object describe(Generalization generalization, String name) {
		Classifier general = (Classifier) CodeSyncUtil.resolveType(name, new ModeTypeProvider(1), owner.helper.modelScope, owner.helper.searchContext);
		if (generalization.getGeneral() != general)
			generalization.setGeneral(general);
		return general;
	}
}
