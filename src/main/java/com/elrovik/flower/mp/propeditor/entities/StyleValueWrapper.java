package com.elrovik.flower.mp.propeditor.entities;

/**
 * The value of a view style in the style sheet: whether it is inherited and the name of the
 * view it comes from.
 */
public class StyleValueWrapper {

	private Object value;
	private boolean inherited;
	private String from;

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public boolean getInherited() {
		return inherited;
	}

	public void setInherited(boolean inherited) {
		this.inherited = inherited;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}
}
