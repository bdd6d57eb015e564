package com.elrovik.flower.mediaprovider;

import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.change.FeatureChange;
import org.eclipse.uml2.uml.Element;

/**
 * Extensions should implement this interface to be able to handle changes.
 */
public interface ChangeHandler {
	
	/**
	 * Handle the change of one feature. 
	 */
	void handleFeatureChange(ChangeContext changeContext, EObject flexElement, FeatureChange featureChange);
	
	/**
	 * Handle the addition/deletion of an element. 
	 * @param umlElement is the referencer (representative) element
	 * @param flexElements is the list of newly added/deleted elements 
	 */
	void handleElementChange(ChangeContext changeContext, Element umlElement, Set<EObject> flexElements, Set<EObject> deletedElements);
}
