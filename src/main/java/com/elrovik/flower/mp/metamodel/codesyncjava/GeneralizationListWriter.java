/*
 * Connects Generalizations to the super interface list handled by SuperTypeMapping, using the
 * general classifier as the super type. Each synchronization is delegated to one shared
 * GeneralizationSync: the constructor gives it a back link to this writer, and sync hands it the
 * current unit before every call.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.Type;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Generalization;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

/**
 * Writes the Generalizations of a type into the super interface types of its declaration.
 */
public class GeneralizationListWriter extends SuperTypeMapping<Generalization> {

	private GeneralizationSync elementSync;

	public GeneralizationListWriter(GeneralizationSync elementSync) {
		this.elementSync = elementSync;
		// The back link is set here, so the element sync can reach this writer's superTypeSync.
		this.elementSync.ownerSync = this;
	}

	@Override
	protected Classifier getSuperType(Generalization element) {
		// A Generalization whose general is null makes matches false, so no Type is created for
		// it.
		return element.getGeneral();
	}

	@Override
	protected SyncResult sync(Generalization element, CompilationUnit unit, Type type) throws CodeSyncException {
		// The unit must be stored first, because the element sync works on the declaration of
		// whatever unit was last set; a stale value would edit the wrong file's declaration.
		elementSync.compilationUnit = unit;
		return elementSync.synchronize(element, type);
	}
}
