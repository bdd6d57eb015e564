package com.elrovik.flower.mp.metamodel.codesync;

import com.elrovik.flower.mp.viewdescriptor.AbstractViewDescriptor;

/**
 * The view type whose views refresh through a {@link CodeSyncFeatureDescriptor}.
 */
class ActionDescriptor extends AbstractViewDescriptor {

	/* the view type, emptied in this copy */
	private static final String VIEW_TYPE = "".intern();

	ActionDescriptor(int order) {
		super(VIEW_TYPE, order, CodeSyncFeatureDescriptor.class);
	}
}
