package com.elrovik.flower.mp.metamodel.codesync;

import com.elrovik.flower.mediaprovider.ActionContributor;
import com.elrovik.flower.mp.viewdescriptor.AbstractViewDescriptor;
import com.elrovik.flower.mp.viewdescriptor.AttachableViewAdapter;

/**
 * A view type of a code sync contribution; its view adapter refreshes the views when the
 * sync flags of their element change.
 */
public class ViewDescriptor extends AbstractViewDescriptor {

	final ActionContributor owner;

	public ViewDescriptor(ActionContributor owner, String viewType, int order, Class<? extends AttachableViewAdapter> viewAdapterClass) {
		super(viewType, order, viewAdapterClass);
		this.owner = owner;
	}
}
