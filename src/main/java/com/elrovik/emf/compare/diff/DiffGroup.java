/*
 * Gives typed access to a group's children, the containment list the diff package defines.
 */
package com.elrovik.emf.compare.diff;

import java.util.List;

import com.elrovik.emf.compare.diff.impl.DiffElementImpl;

/**
 * The differences found under one element.
 */
public class DiffGroup extends DiffElementImpl {

	public DiffGroup() {
		super(DiffPackage.DIFF_GROUP);
	}

	@SuppressWarnings("unchecked")
	public List<DiffElement> getChildren() {
		// This is the live feature list; adding a difference to it moves that difference into this
		// group.
		return (List<DiffElement>) eGet(DiffPackage.DIFF_GROUP__CHILDREN);
	}
}
