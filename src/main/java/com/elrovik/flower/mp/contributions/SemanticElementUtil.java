/*
 * Static helpers for lists of semantic elements that may contain FlowerElementWrapper objects.
 * They find the single editing domain shared by every element, replace wrappers with the elements
 * they carry, and test whether any wrapper is present.
 */
package com.elrovik.flower.mp.contributions;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.FlowerElementWrapper;
import com.elrovik.flower.mediaprovider.RelationEntry;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;

public abstract class SemanticElementUtil {

	/**
	 * The domains are compared by identity. A mix of domains gives null, and so does an empty
	 * list, because domain is never set in that case.
	 */
	public static EditingDomain getEditingDomain(List<?> semanticElements) {
		EditingDomain domain = null;
		if(semanticElements.size() > 1) {
			domain = EditingContext.getEditingDomainFor(semanticElements.get(0));
			for(Object element : semanticElements) {
				EditingDomain d = EditingContext.getEditingDomainFor(element);
				if(d != domain)
					return null;
			}
		} else if(semanticElements.size() == 1)
			return EditingContext.getEditingDomainFor(semanticElements.get(0));
			
		return domain;
	}
	
	/**
	 * The input list is left unchanged; only the copy has its wrappers replaced in place, so
	 * positions line up with the input.
	 */
	public static List<?> unwrapElements(List<?> semanticElements) {
		List<Object> newSemanticElements = new ArrayList<Object>();
		newSemanticElements.addAll(semanticElements);
		
		for(int i=0;i<semanticElements.size();i++) {
			Object element = newSemanticElements.get(i);
			if(element instanceof FlowerElementWrapper) {
				// The UML element comes from the wrapper's relation entry.
				RelationEntry relationEntry = ((FlowerElementWrapper)newSemanticElements.get(i)).getRelationEntry();
				Element semanticElement = relationEntry.getElement();
				newSemanticElements.set(i, semanticElement);
			}
		}
		
		return newSemanticElements;
	}
	
	/**
	 * Returns true at the first wrapper found, and false for an empty list.
	 */
	public static boolean containsWrapper(List<?> list) {
		for(Object object : list) {
			if(object instanceof FlowerElementWrapper)
				return true;
		}
		
		return false;
	}
}
