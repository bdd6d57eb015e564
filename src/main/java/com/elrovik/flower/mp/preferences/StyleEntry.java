package com.elrovik.flower.mp.preferences;

/**
 * A style set by a style action: the view type owning its descriptor, its key and value.
 */
public class StyleEntry {

	private String owner;
	private String styleId;
	private Object value;

	public StyleEntry() {
	}

	public StyleEntry(String owner, String styleId, Object value) {
		this.owner = owner;
		this.styleId = styleId;
		this.value = value;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getStyleId() {
		return styleId;
	}

	public void setStyleId(String styleId) {
		this.styleId = styleId;
	}

	public String getKey() {
		return getStyleId();
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
