package com.elrovik.flower.mp.metamodel.codesync;

import com.elrovik.flower.mp.viewdescriptor.AbstractViewDescriptor;

/**
 * The view type whose views refresh through a {@link ToggleSyncDescriptor}.
 */
class NodeUtil extends AbstractViewDescriptor {

	/* the view type, emptied in this copy */
	private static final String VIEW_TYPE = "".intern();

	NodeUtil(int order) {
		super(VIEW_TYPE, order, ToggleSyncDescriptor.class);
	}
}
