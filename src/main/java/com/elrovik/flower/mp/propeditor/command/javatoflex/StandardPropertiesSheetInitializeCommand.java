package com.elrovik.flower.mp.propeditor.command.javatoflex;

import com.elrovik.flower.mp.propeditor.entities.PropertiesCategoryDescriptor;

/**
 * Command sent from Java to initialize a Properties Sheet.
 * This command contains the root category descriptor for the corresponding Properties Sheet.
 */
public class StandardPropertiesSheetInitializeCommand extends AbstractPropertiesSheetCommand {

	private PropertiesCategoryDescriptor rootCategoryDescriptor;
	
	/**
	 * The sheet id goes to the base class. The root descriptor is stored here as given.
	 */
	public StandardPropertiesSheetInitializeCommand(String propertiesSheetDescriptorId, PropertiesCategoryDescriptor rootCategoryDescriptor) {
		super(propertiesSheetDescriptorId);
		this.rootCategoryDescriptor = rootCategoryDescriptor;
	}

	public PropertiesCategoryDescriptor getRootCategoryDescriptor() {
		return rootCategoryDescriptor;
	}

	/**
	 * Replacing the root after construction changes what the command carries, but not its sheet
	 * id.
	 */
	public void setRootCategoryDescriptor(
			PropertiesCategoryDescriptor rootCategoryDescriptor) {
		this.rootCategoryDescriptor = rootCategoryDescriptor;
	}

}
