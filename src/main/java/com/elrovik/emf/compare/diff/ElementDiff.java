package com.elrovik.emf.compare.diff;

import com.elrovik.emf.compare.diff.impl.DiffElementImpl;

/**
 * An element that is on one side only.
 */
public class ElementDiff extends DiffElementImpl {

	public ElementDiff() {
		super(DiffPackage.ELEMENT_DIFF);
	}
}
