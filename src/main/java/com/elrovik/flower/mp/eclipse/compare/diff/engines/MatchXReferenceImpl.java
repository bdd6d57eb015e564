package com.elrovik.flower.mp.eclipse.compare.diff.engines;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Cross referencer used by {@link MyGenericMatchEngine}; collects the cross references of the given root
 * as soon as it is created.
 */
class MatchXReferenceImpl extends EcoreUtil.CrossReferencer {
	private static final long serialVersionUID = 1L;

	final MyGenericMatchEngine engine;

	MatchXReferenceImpl(MyGenericMatchEngine engine, EObject root) {
		super(root);
		this.engine = engine;
		crossReference();
	}
}
