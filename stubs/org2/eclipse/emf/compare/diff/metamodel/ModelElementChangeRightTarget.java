// Stand-in for the EMF Compare 1.x API (renamed org2), which no registry serves.
package org2.eclipse.emf.compare.diff.metamodel;

import org.eclipse.emf.ecore.EObject;

/**
 * An element of the right model that has no counterpart in the left model.
 */
public interface ModelElementChangeRightTarget extends DiffElement {

	EObject getRightElement();

	/** The left counterpart of the right element's container. */
	EObject getLeftParent();
}
