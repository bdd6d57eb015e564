/*
 * A documentation command bound to one UML element: the constructor resolves the element's editing
 * context and, when there is one, adapts the element to a categorized element and to documentation
 * access. It counts as applicable only while the element has no relationships.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import com.elrovik.flower.mediaprovider.CategorizedElement;
import com.elrovik.flower.mediaprovider.DocumentationAccess;
import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.command.DocumentationCommand;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;

/**
 * Marks the documentation of a code sync element that has no relations left.
 */
public class CodeSyncDeleteCommand extends DocumentationCommand {

	protected Object target;

	protected Element context;

	/**
	 * element and context both hold the owner cast to Element, so a non-Element owner fails here;
	 * element, flowerDomain and documentationManager are inherited from DocumentationCommand.
	 */
	public CodeSyncDeleteCommand(EditingDomain domain, Object owner) {
		element = context = (Element) owner;
		flowerDomain = EditingContext.forElement(owner);
		// Without an editing context, target and documentationManager stay unset;
		// documentationManager is set only when the adapter really is a DocumentationAccess.
		if (flowerDomain != null) {
			target = flowerDomain.getAdapterFactory().adapt(owner, CategorizedElement.class);
			Object access = flowerDomain.getAdapterFactory().adapt(owner, DocumentationAccess.class);
			if (access instanceof DocumentationAccess)
				documentationManager = (DocumentationAccess) access;
		}
	}

	@Override
	protected boolean isApplicable() {
		return !hasRelations();
	}

	protected boolean hasRelations() {
		return !context.getRelationships().isEmpty();
	}
}
