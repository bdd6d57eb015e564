package com.elrovik.flower.mp.viewdescriptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Builds the boolean style descriptors of a group: owner view type, then group name, then
 * the style keys.
 */
public class StyleDescriptorBuilder {

	private String viewType;
	private String name;
	private List<StyleDescriptor> descriptors = new ArrayList<StyleDescriptor>();

	public StyleDescriptorBuilder forViewType(String viewType) {
		this.viewType = viewType;
		return this;
	}

	public StyleDescriptorBuilder withName(String name) {
		this.name = name;
		return this;
	}

	public StyleDescriptorBuilder withKey(String key) {
		descriptors.add(new StyleDescriptor(StyleFactory.createStyle(key, viewType, Boolean.TRUE), true, false, name));
		return this;
	}

	public Collection<StyleDescriptor> build() {
		return descriptors;
	}
}
