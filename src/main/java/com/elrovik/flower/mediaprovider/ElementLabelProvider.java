package com.elrovik.flower.mediaprovider;

import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;

/**
 * Gives the label of an element: the text of its item provider, else its name.
 */
public class ElementLabelProvider {

	public static String getLabel(Element element) {
		EditingContext context = EditingContext.getEditingContext(element);
		IItemLabelProvider provider = context == null ? null : (IItemLabelProvider) context.getAdapterFactory().adapt(element, IItemLabelProvider.class);
		if (provider != null)
			return provider.getText(element);
		return element instanceof NamedElement ? ((NamedElement) element).getName() : String.valueOf(element);
	}
}
