package com.elrovik.emf.compare.diff;

import com.elrovik.emf.compare.diff.impl.DiffElementImpl;

/**
 * A changed value of an element.
 */
public class DiffNode extends DiffElementImpl {

	public DiffNode() {
		super(DiffPackage.DIFF_NODE);
	}
}
