/*
 * Holds a sheet descriptor id, filled through its setter, and on execution asks the properties
 * editor controller for that property sheet; an unset id is passed on as null.
 */
package com.elrovik.flower.mp.propeditor.command.flextojava;

public class GetPropertySheetCommand extends PropertiesEditorFlextoJavaCommand {

	private String sheetDescriptorId;
	
	@Override
	public void executeCommand() {
		getPropertiesEditorController().getPropertySheet(sheetDescriptorId);
	}

	public String getSheetDescriptorId() {
		return sheetDescriptorId;
	}

	public void setSheetDescriptorId(String sheetDescriptorId) {
		this.sheetDescriptorId = sheetDescriptorId;
	}
	
}
