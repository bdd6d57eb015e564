/*
 * Carries a property descriptor id, a new value and optional additional info, all filled through
 * setters, and on execution forwards the three in that order to the properties editor's
 * updateFlowerPropertyValue.
 */
package com.elrovik.flower.mp.propeditor.command.flextojava;

import com.elrovik.flower.mp.propeditor.entities.AbstractPropertyEditorDescriptor;

public class UpdateFlowerPropertyValue extends PropertiesEditorFlextoJavaCommand {

	private String flowerPropertyDescriptorId;

	private Object newValue;

	private Object additionalInfo;

	public String getFlowerPropertyDescriptorId() {
		return this.flowerPropertyDescriptorId;
	}

	public void setFlowerPropertyDescriptorId(String flowerPropertyDescriptorId) {
		this.flowerPropertyDescriptorId = flowerPropertyDescriptorId;
	}

	public Object getNewValue() {
		return this.newValue;
	}

	public void setNewValue(Object newValue) {
		this.newValue = newValue;
	}

	public Object getAdditionalInfo() {
		return this.additionalInfo;
	}

	public void setAdditionalInfo(Object additionalInfo) {
		this.additionalInfo = additionalInfo;
	}

	@Override
	public void executeCommand() {
		// The flag is read before the update call, so the counter increment below depends on its
		// value on entry, not on anything the update call sets.
		boolean busy = PropertiesEditorFlextoJavaCommand.busy;
		getPropertiesEditorController().updateFlowerPropertyValue(this.flowerPropertyDescriptorId,
				this.newValue, this.additionalInfo);
		if (busy) {
			AbstractPropertyEditorDescriptor.instanceCount++;
		}
	}

}
