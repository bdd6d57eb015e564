/*
 * Wraps the root category descriptor for the style action categories. The descriptor is given at
 * construction and can be replaced through the setter, and it is held by reference as given, with
 * no null check.
 */
package com.elrovik.flower.mp.propeditor.command.javatoflex;

import com.elrovik.flower.mp.command.javatoflex.AbstractJavaToFlexCommand;
import com.elrovik.flower.mp.propeditor.entities.PropertiesCategoryDescriptor;

public class InitializeStyleActionCategoriesCommand extends
		AbstractJavaToFlexCommand {

	private PropertiesCategoryDescriptor rootCategoryDescriptor;

	public PropertiesCategoryDescriptor getRootCategoryDescriptor() {
		return rootCategoryDescriptor;
	}

	public void setRootCategoryDescriptor(
			PropertiesCategoryDescriptor rootCategoryDescriptor) {
		this.rootCategoryDescriptor = rootCategoryDescriptor;
	}

	public InitializeStyleActionCategoriesCommand(
			PropertiesCategoryDescriptor rootCategoryDescriptor) {
		super();
		this.rootCategoryDescriptor = rootCategoryDescriptor;
	}

}
