/*
 * Sort key for a view descriptor: the integer the message bundle holds under its view type, or 0
 * when that entry is missing.
 */
package com.elrovik.flower.mp.propeditor;

import com.elrovik.flower.mp.viewdescriptor.ViewDescriptor;

class ViewDescriptorSortKey implements Indexer<ViewDescriptor> {

	final ViewPropertiesSheetBuilder owner;

	ViewDescriptorSortKey(ViewPropertiesSheetBuilder owner) {
		this.owner = owner;
	}

	@Override
	public int indexOf(ViewDescriptor o) {
		return MessageBundle.getLabelInt(o.getViewType());
	}
}
