// Stand-in for the EMF Compare 1.x API (renamed org2), which no registry serves.
package org2.eclipse.emf.compare.diff.merge;

import org2.eclipse.emf.compare.diff.metamodel.DiffElement;

public interface IMerger {

	void setDiffElement(DiffElement element);

	/** Applies the difference to the left (origin) model. */
	void applyInOrigin();

	/** Reverts the difference in the right (target) model. */
	void undoInTarget();
}
