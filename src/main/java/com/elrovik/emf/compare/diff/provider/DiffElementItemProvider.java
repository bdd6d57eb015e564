/*
 * Borrows the label and image of the element a difference points at, found through the root
 * adapter factory; when there is no element or no label provider for it, the text falls back to
 * the difference's class name.
 */
package com.elrovik.emf.compare.diff.provider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

import com.elrovik.emf.compare.diff.DiffElement;

/**
 * Labels a difference by the element it is about.
 */
public class DiffElementItemProvider extends ItemProviderAdapter implements IItemLabelProvider {

	public DiffElementItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public String getText(Object object) {
		EObject element = ((DiffElement) object).getElement();
		if (element != null) {
			// Uses the root factory, not this one, so the element is adapted by whichever composed
			// factory serves its package, such as UML.
			IItemLabelProvider provider = (IItemLabelProvider) getRootAdapterFactory().adapt(element, IItemLabelProvider.class);
			if (provider != null) {
				return provider.getText(element);
			}
		}
		return ((EObject) object).eClass().getName();
	}

	@Override
	public Object getImage(Object object) {
		EObject element = ((DiffElement) object).getElement();
		if (element != null) {
			IItemLabelProvider provider = (IItemLabelProvider) getRootAdapterFactory().adapt(element, IItemLabelProvider.class);
			if (provider != null) {
				return provider.getImage(element);
			}
		}
		return super.getImage(object);
	}
}
