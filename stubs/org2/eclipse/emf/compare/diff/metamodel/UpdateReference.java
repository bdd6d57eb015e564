// Stand-in for the EMF Compare 1.x API (renamed org2), which no registry serves.
package org2.eclipse.emf.compare.diff.metamodel;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * A single-valued reference whose value differs between the left and the right element.
 */
public interface UpdateReference extends DiffElement {

	EReference getReference();

	EObject getLeftElement();

	EObject getRightElement();

	/** The value in the left model. */
	EObject getLeftTarget();

	/** The value in the right model. */
	EObject getRightTarget();
}
