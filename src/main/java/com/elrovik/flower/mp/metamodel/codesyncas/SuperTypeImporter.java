package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Interface;

import com.elrovik.flower.mp.metamodel.codesync.SyncElementException;

/**
 * Checks the general of a generalization written into an AS type and imports it.
 */
public class SuperTypeImporter {

	private FeatureSyncBase<?> owner;

	public SuperTypeImporter(FeatureSyncBase<?> owner) {
		this.owner = owner;
	}

	// An AS class extends a class only.
	public void validate(Classifier general) throws SyncElementException {
		if (general instanceof Interface)
			throw new SyncElementException(general.getName());
		owner.typeHelper.addType(general);
	}

	public void resolve(Interface general) {
		owner.typeHelper.addType(general);
	}
}
