/*
 * Specializes the code sync delete command so that its relation check asks the target
 * CategorizedElement for its relations and elements in the command's context.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.List;

import org.eclipse.emf.edit.domain.EditingDomain;

import com.elrovik.flower.mediaprovider.CategorizedElement;

public class EmptyRelationsCheck extends CodeSyncDeleteCommand {
	
	public EmptyRelationsCheck(EditingDomain arg0, Object arg1) {
		super(arg0, arg1);
	}

	/** Returns true if the element still has relations or elements.
	 */
	@Override
	protected boolean hasRelations() {
		// Throws ClassCastException if the target is neither null nor a CategorizedElement. A null
		// target counts as having no relations.
		CategorizedElement element = (CategorizedElement) this.target;
		if (element == null) {
			return false;
		}
		List<?> relationsAndElements = element.getRelationsAndElements(this.context);
		return (!relationsAndElements.isEmpty());
	}
}
