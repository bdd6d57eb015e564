/*
 * Single composed adapter factory over the compare item providers, with a helper that gets an
 * object's text from its item label provider.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IItemLabelProvider;

import com.elrovik.emf.compare.CompareItemProviders;

/**
 * The adapter factory the difference labels take the texts of their elements from.
 */
public class LabelServices extends ComposedAdapterFactory {

	/**
	 * The only instance; the constructor is private.
	 */
	public static final LabelServices adapterFactory = new LabelServices();

	private LabelServices() {
		super(CompareItemProviders.getAdapterFactory());
	}

	public String getLabel(EObject object) {
		IItemLabelProvider provider = (IItemLabelProvider) adapt(object, IItemLabelProvider.class);
		// Null when no factory gives an IItemLabelProvider for the object.
		return provider != null ? provider.getText(object) : null;
	}
}
