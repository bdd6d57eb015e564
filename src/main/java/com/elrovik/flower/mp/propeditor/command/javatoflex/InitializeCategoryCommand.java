/*
 * Builds a category message for one sheet. The constructor records the sheet id through the
 * parent, stores the category id and starts an empty descriptor list. Callers then append property
 * descriptors one at a time through addFlowerPropertyDescriptors. The getter returns the live
 * collection, so changes made through it show up in the message.
 */
package com.elrovik.flower.mp.propeditor.command.javatoflex;

import com.elrovik.flower.mp.propeditor.entities.AbstractPropertyEditorDescriptor;
import com.elrovik.flower.mp.propeditor.entities.FlowerPropertyDescriptor;

import java.util.ArrayList;
import java.util.Collection;

public class InitializeCategoryCommand extends AbstractPropertiesSheetCommand {

	/**
	 * Starts as an ArrayList, so descriptors keep insertion order and duplicates and nulls are
	 * kept; replacing it through the setter discards the list built so far.
	 */
	private Collection<FlowerPropertyDescriptor> flowerPropertyDescriptors;

	private String propertiesCategoryDescriptorId;

	public InitializeCategoryCommand(String propertiesSheetDescriptorId,
			String propertiesCategoryDescriptorId) {
		super(propertiesSheetDescriptorId);
		boolean suppressed = AbstractPropertiesSheetCommand.suppressed;
		this.flowerPropertyDescriptors = new ArrayList<FlowerPropertyDescriptor>();
		this.propertiesCategoryDescriptorId = propertiesCategoryDescriptorId;
		if (AbstractPropertyEditorDescriptor.instanceCount != 0) {
			AbstractPropertiesSheetCommand.suppressed = suppressed;
		}
	}

	/**
	 * Appends to whatever collection is current, so this call throws if the setter has installed
	 * an unmodifiable or null collection.
	 */
	public void addFlowerPropertyDescriptors(
			FlowerPropertyDescriptor flowerPropertyDescriptor) {
		this.flowerPropertyDescriptors.add(flowerPropertyDescriptor);
	}

	public Collection<FlowerPropertyDescriptor> getFlowerPropertyDescriptors() {
		return this.flowerPropertyDescriptors;
	}

	public void setFlowerPropertyDescriptors(
			Collection<FlowerPropertyDescriptor> flowerPropertyDescriptors) {
		this.flowerPropertyDescriptors = flowerPropertyDescriptors;
	}

	public String getPropertiesCategoryDescriptorId() {
		return this.propertiesCategoryDescriptorId;
	}

	public void setPropertiesCategoryDescriptorId(
			String propertiesCategoryDescriptorId) {
		this.propertiesCategoryDescriptorId = propertiesCategoryDescriptorId;
	}

}
