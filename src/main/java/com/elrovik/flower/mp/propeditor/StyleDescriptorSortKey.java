/*
 * Indexes a style descriptor by the bundle's tooltip integer for the name's last segment:
 * "a.b.color" is looked up as "color".
 */
package com.elrovik.flower.mp.propeditor;

import com.elrovik.flower.mp.viewdescriptor.StyleDescriptor;

class StyleDescriptorSortKey implements Indexer<StyleDescriptor> {

	final ViewPropertiesSheetBuilder owner;

	StyleDescriptorSortKey(ViewPropertiesSheetBuilder owner) {
		this.owner = owner;
	}

	@Override
	public int indexOf(StyleDescriptor o) {
		return MessageBundle.getTooltipInt(o.getNameWithoutHierarchy());
	}
}
