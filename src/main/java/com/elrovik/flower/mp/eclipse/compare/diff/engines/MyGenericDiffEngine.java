/*
 * Generic diff engine whose cross-referencer is a DiffXReferenceImpl built for this engine and the
 * given match root.
 */
package com.elrovik.flower.mp.eclipse.compare.diff.engines;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

import org2.eclipse.emf.compare.diff.engine.GenericDiffEngine;

public class MyGenericDiffEngine extends GenericDiffEngine {

	@Override
	protected EcoreUtil.CrossReferencer createCrossReferencer(EObject match) {
		return new DiffXReferenceImpl(this, match);
	}
}
