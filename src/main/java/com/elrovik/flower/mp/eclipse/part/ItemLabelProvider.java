/*
 * Wraps an EMF item property descriptor so that the label provider it hands out is a
 * QualifiedLabelProvider built around the inherited one. It also keeps the descriptor's item label
 * provider for the object, reachable through the static getItemProvider.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.ui.provider.PropertyDescriptor;
import org.eclipse.jface.viewers.ILabelProvider;

/**
 * A property descriptor whose values are labelled with their qualified text when their item
 * provider gives one.
 */
public class ItemLabelProvider extends PropertyDescriptor {

	private final IItemLabelProvider itemProvider;

	public ItemLabelProvider(Object object, IItemPropertyDescriptor itemPropertyDescriptor) {
		super(object, itemPropertyDescriptor);
		// Fetched once for the described object at construction and held for the descriptor's
		// life.
		itemProvider = itemPropertyDescriptor.getLabelProvider(object);
	}

	@Override
	public ILabelProvider getLabelProvider() {
		return new QualifiedLabelProvider(this, super.getLabelProvider());
	}

	static IItemLabelProvider getItemProvider(ItemLabelProvider provider) {
		return provider.itemProvider;
	}
}
