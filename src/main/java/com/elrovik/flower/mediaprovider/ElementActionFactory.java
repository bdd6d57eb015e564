/*
 * Builds an ElementRelations for an element only when the element's item provider is a
 * CategorizedElement that reports at least one relation or element. Otherwise it returns null, so
 * callers must check the result.
 */
package com.elrovik.flower.mediaprovider;

import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.uml2.uml.Element;

/**
 * Creates the relations of an element, if its item provider reports any.
 */
public class ElementActionFactory {
	public static ElementRelations create(Element element) {
		IEditingDomainItemProvider editingDomainItemProviderForElement = EditingContext.getEditingDomainItemProviderFor(element);
		if (editingDomainItemProviderForElement instanceof CategorizedElement) {
			if (((CategorizedElement)editingDomainItemProviderForElement).getRelationsAndElements(element).size() > 0)
				return new ElementRelations(element);
		}
		return null;
	}
}
