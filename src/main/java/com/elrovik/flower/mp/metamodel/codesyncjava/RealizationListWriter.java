/*
 * Connects InterfaceRealizations to the super interface list handled by SuperTypeMapping, using
 * the contract as the super type. Each synchronization is delegated to one shared
 * RealizationContractWriter, which gets a back link in the constructor and the current unit before
 * every call.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.Type;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.InterfaceRealization;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

/**
 * Writes the InterfaceRealizations of a type into the super interface types of its declaration.
 */
public class RealizationListWriter extends SuperTypeMapping<InterfaceRealization> {

	private RealizationContractWriter elementSync;

	public RealizationListWriter(RealizationContractWriter elementSync) {
		this.elementSync = elementSync;
		// The contract writer reaches the shared type synchronizer through this back link.
		this.elementSync.ownerSync = this;
	}

	@Override
	protected Classifier getSuperType(InterfaceRealization element) {
		return element.getContract();
	}

	@Override
	protected SyncResult sync(InterfaceRealization element, CompilationUnit unit, Type type) throws CodeSyncException {
		// Order matters: the unit must be set before synchronize, because the contract writer
		// edits the declaration of the last unit it was given.
		elementSync.compilationUnit = unit;
		return elementSync.synchronize(element, type);
	}
}
