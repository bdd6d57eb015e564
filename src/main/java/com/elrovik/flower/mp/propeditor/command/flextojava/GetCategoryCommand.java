/*
 * Holds a category descriptor id, filled through its setter, and on execution asks the properties
 * editor controller for that category; an unset id is passed on as null.
 */
package com.elrovik.flower.mp.propeditor.command.flextojava;

public class GetCategoryCommand extends PropertiesEditorFlextoJavaCommand {
	
	private String categoryDescriptorId;

	@Override
	public void executeCommand() {
		getPropertiesEditorController().getCategory(categoryDescriptorId);
	}

	public String getCategoryDescriptorId() {
		return categoryDescriptorId;
	}

	public void setCategoryDescriptorId(String categoryDescriptorId) {
		this.categoryDescriptorId = categoryDescriptorId;
	}

}
