// Stand-in for the EMF Compare 1.x API (renamed org2), which no registry serves.
package org2.eclipse.emf.compare.diff.metamodel;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * A value of a many-valued reference of the right element that the left element's reference lacks.
 */
public interface ReferenceChangeRightTarget extends DiffElement {

	EReference getReference();

	EObject getLeftElement();

	EObject getRightElement();

	EObject getRightTarget();

	EObject getLeftTarget();

	void setLeftTarget(EObject target);
}
