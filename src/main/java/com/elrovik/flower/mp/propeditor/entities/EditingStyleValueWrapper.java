/*
 * Mutable holder that pairs a value with a StyleActionEntry and a flag, with no logic beyond
 * getters and setters.
 */
package com.elrovik.flower.mp.propeditor.entities;

import com.elrovik.flower.mp.preferences.StyleActionEntry;

/**
 * A class that wraps a value together with the style action entry that produced it.
 * 
 */
public class EditingStyleValueWrapper {
	private Object value;
	/**
	 * Exposed through isUseStyleInAction and setUseStyleInAction rather than accessors named after
	 * the field.
	 */
	private boolean usedInAction;
	private StyleActionEntry styleActionEntry;
	public Object getValue() {
		return value;
	}
	public void setValue(Object value) {
		this.value = value;
	}
	public boolean isUseStyleInAction() {
		return usedInAction;
	}
	public void setUseStyleInAction(boolean usedInAction) {
		this.usedInAction = usedInAction;
	}
	public StyleActionEntry getStyleAction() {
		return styleActionEntry;
	}
	public void setStyleAction(StyleActionEntry styleActionEntry) {
		this.styleActionEntry = styleActionEntry;
	}
	
	/**
	 * Leaves value and styleActionEntry null and the flag false until the setters run.
	 */
	public EditingStyleValueWrapper() { }
	/**
	 * usedInAction must not be null, because it is unboxed into the primitive field and null would
	 * throw a NullPointerException.
	 */
	public EditingStyleValueWrapper(StyleActionEntry styleActionEntry, Object value, Boolean usedInAction) {
		this.styleActionEntry = styleActionEntry;
		this.value = value;
		this.usedInAction = usedInAction;
	}
}
