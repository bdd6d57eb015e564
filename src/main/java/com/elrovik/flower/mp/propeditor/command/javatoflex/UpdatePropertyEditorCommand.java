/*
 * Reports a new value for one property descriptor on a properties sheet. The constructor sets the
 * sheet id through the parent and stores the descriptor id and the value. openEditor is set only
 * through its setter.
 */
package com.elrovik.flower.mp.propeditor.command.javatoflex;

public class UpdatePropertyEditorCommand extends AbstractPropertiesSheetCommand {

	private String flowerPropertyDescriptorId;
	private Object newValue;
	
	// Whether the editor should also be opened
	private Boolean openEditor;

	public UpdatePropertyEditorCommand(String propertiesSheetDescriptorId, String flowerPropertyDescriptorId, Object newValue) {
		super(propertiesSheetDescriptorId);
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

	/**
	 * Returns null until setOpenEditor is called, because the constructor leaves the boxed Boolean
	 * unset; callers that unbox it must handle that case.
	 */
	public Boolean getOpenEditor() {
		return openEditor;
	}

	public void setOpenEditor(Boolean openEditor) {
		this.openEditor = openEditor;
	}
}
