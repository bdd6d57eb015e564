/*
 * Callback for a change to a UML dependency, given its annotation, change context, changed object,
 * previous key, EMF feature change and the affected and related element lists.
 */
package com.elrovik.flower.mediaprovider;

import java.util.List;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.change.FeatureChange;
import org.eclipse.uml2.uml.Dependency;

public interface DependencyChangeHandler extends RelationChangeHandler {
	void handleDependencyChange(Dependency dependency, EAnnotation annotation, ChangeContext context, EObject changed,
			EObject oldKey, FeatureChange featureChange, List<EObject> affectedElements, List<EObject> relatedElements);
}
