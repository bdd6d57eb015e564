package com.elrovik.emf.compare.diff;

import com.elrovik.emf.compare.diff.impl.DiffElementImpl;

/**
 * A change made to an element since it was last synchronized.
 */
public class ChangeDiff extends DiffElementImpl {

	public ChangeDiff() {
		super(DiffPackage.CHANGE_DIFF);
	}
}
