package com.elrovik.flower.mp.viewdescriptor;

import com.elrovik.flower.mp.notation.Style;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * Describes a style that views of a type can have: its default style (name, owner view type
 * and default value) and the group it is shown in.
 */
public class StyleDescriptor {

	private Style defaultStyle;
	private boolean inheritable;
	private boolean hidden;
	private String group;
	private int minValue = 0;
	private int maxValue = Integer.MAX_VALUE;

	public StyleDescriptor(Style defaultStyle, boolean inheritable, boolean hidden, String group) {
		this.defaultStyle = defaultStyle;
		this.inheritable = inheritable;
		this.hidden = hidden;
		this.group = group;
	}

	public Style getDefaultStyle() {
		return defaultStyle;
	}

	public String getGroup() {
		return group;
	}

	/**
	 * @return the simple name of the class of the default value
	 */
	public String getType() {
		Object value = defaultStyle.getWrappedValue();
		return value == null ? null : value.getClass().getSimpleName();
	}

	/**
	 * @return the style name, without the names of the groups it is nested in
	 */
	public String getNameWithoutHierarchy() {
		String name = defaultStyle.getName();
		return name == null ? null : name.substring(name.lastIndexOf('.') + 1);
	}

	/**
	 * @return the values an enumerated style can take
	 */
	public Collection<Object> choises() {
		Object value = defaultStyle.getWrappedValue();
		if (value instanceof Enum)
			return new ArrayList<Object>(Arrays.asList(((Enum<?>) value).getDeclaringClass().getEnumConstants()));
		return new ArrayList<Object>();
	}

	public int getMinValue() {
		return minValue;
	}

	public int getMaxValue() {
		return maxValue;
	}
}
