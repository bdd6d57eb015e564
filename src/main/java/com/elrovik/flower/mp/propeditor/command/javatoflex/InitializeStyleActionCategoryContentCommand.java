/*
 * Starts from a category descriptor id and an empty ArrayList, and callers then append property
 * descriptors one at a time through addFlowerPropertyDescriptors. It has the same shape as
 * InitializeCategoryCommand but holds no sheet id, because it extends AbstractJavaToFlexCommand
 * directly rather than AbstractPropertiesSheetCommand.
 */
package com.elrovik.flower.mp.propeditor.command.javatoflex;

import com.elrovik.flower.mp.command.javatoflex.AbstractJavaToFlexCommand;
import com.elrovik.flower.mp.propeditor.entities.FlowerPropertyDescriptor;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Command class carrying the property descriptors of a style action category
 */
public class InitializeStyleActionCategoryContentCommand extends
		AbstractJavaToFlexCommand {

	private String propertiesCategoryDescriptorId;
	/**
	 * Returned live by the getter, so additions made from outside change the message content;
	 * insertion order and duplicates are kept.
	 */
	private Collection<FlowerPropertyDescriptor> flowerPropertyDescriptors;

	public InitializeStyleActionCategoryContentCommand(
			String propertiesCategoryDescriptorId) {
		super();
		this.propertiesCategoryDescriptorId = propertiesCategoryDescriptorId;
		this.flowerPropertyDescriptors = new ArrayList<FlowerPropertyDescriptor>();
	}

	public String getPropertiesCategoryDescriptorId() {
		return propertiesCategoryDescriptorId;
	}

	public void setPropertiesCategoryDescriptorId(
			String propertiesCategoryDescriptorId) {
		this.propertiesCategoryDescriptorId = propertiesCategoryDescriptorId;
	}

	public Collection<FlowerPropertyDescriptor> getFlowerPropertyDescriptors() {
		return flowerPropertyDescriptors;
	}

	public void setFlowerPropertyDescriptors(
			Collection<FlowerPropertyDescriptor> flowerPropertyDescriptors) {
		this.flowerPropertyDescriptors = flowerPropertyDescriptors;
	}

	/**
	 * Adds one descriptor per call to whatever collection is current, so a null collection
	 * installed through the setter makes this call throw.
	 */
	public void addFlowerPropertyDescriptors(
			FlowerPropertyDescriptor flowerPropertyDescriptor) {
		this.flowerPropertyDescriptors.add(flowerPropertyDescriptor);
	}

}
