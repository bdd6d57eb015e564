/*
 * Category node for the property editor: it carries a label, a type string and child categories,
 * so categories can nest to any depth.
 */
package com.elrovik.flower.mp.propeditor.entities;

import java.util.ArrayList;
import java.util.Collection;

public class PropertiesCategoryDescriptor extends AbstractPropertyEditorDescriptor {
	/**
	 * Starts as an empty ArrayList, so addSubCategory works at once. setSubCategories replaces the
	 * collection, and later adds go into the collection passed in.
	 */
	private Collection<PropertiesCategoryDescriptor> subCategories = new ArrayList<PropertiesCategoryDescriptor>();
	private String categoryType;

	public PropertiesCategoryDescriptor(String label, String categoryType) {
		super(label);
		this.categoryType = categoryType;
	}

	public void addSubCategory(PropertiesCategoryDescriptor subcategory) {
		subCategories.add(subcategory);
	}

	/**
	 * Returns the stored collection itself, so callers' changes affect this descriptor.
	 */
	public Collection<PropertiesCategoryDescriptor> getSubCategories() {
		return subCategories;
	}

	public void setSubCategories(Collection<PropertiesCategoryDescriptor> subCategories) {
		this.subCategories = subCategories;
	}

	public String getCategoryType() {
		return categoryType;
	}

	public void setCategoryType(String categoryType) {
		this.categoryType = categoryType;
	}
}
