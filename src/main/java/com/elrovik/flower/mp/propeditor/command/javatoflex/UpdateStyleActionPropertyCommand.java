/*
 * Carries a property descriptor id and a new value for a style action property, both set by the
 * constructor. Unlike UpdatePropertyEditorCommand it holds no sheet id, because it extends
 * AbstractJavaToFlexCommand directly.
 */
package com.elrovik.flower.mp.propeditor.command.javatoflex;

import com.elrovik.flower.mp.command.javatoflex.AbstractJavaToFlexCommand;

public class UpdateStyleActionPropertyCommand extends AbstractJavaToFlexCommand {

	private String flowerPropertyDescriptorId;
	/**
	 * Typed as Object, so it holds any kind of value, and a null value is stored as is.
	 */
	private Object newValue;
	
	public UpdateStyleActionPropertyCommand(String flowerPropertyDescriptorId, Object newValue) {
		super();
		this.flowerPropertyDescriptorId = flowerPropertyDescriptorId;
		this.newValue = newValue;
	}

	public String getFlowerPropertyDescriptorId() {
		return flowerPropertyDescriptorId;
	}

	public void setFlowerPropertyDescriptorId(String flowerPropertyDescriptorId) {
		this.flowerPropertyDescriptorId = flowerPropertyDescriptorId;
	}

	public Object getNewValue() {
		return newValue;
	}

	public void setNewValue(Object newValue) {
		this.newValue = newValue;
	}
}
