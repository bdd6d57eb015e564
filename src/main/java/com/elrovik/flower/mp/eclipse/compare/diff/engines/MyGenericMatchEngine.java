/*
 * Generic match engine whose cross-referencer is a MatchXReferenceImpl built for this engine and
 * the given root object.
 */
package com.elrovik.flower.mp.eclipse.compare.diff.engines;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

import org2.eclipse.emf.compare.match.engine.GenericMatchEngine;

public class MyGenericMatchEngine extends GenericMatchEngine {

	@Override
	protected EcoreUtil.CrossReferencer createCrossReferencer(EObject root) {
		return new MatchXReferenceImpl(this, root);
	}
}
