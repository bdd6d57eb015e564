// Stand-in for the EMF Compare 1.x API (renamed org2), which no registry serves.
package org2.eclipse.emf.compare.diff.metamodel;

import org.eclipse.emf.ecore.EObject;

public interface DiffElement extends EObject {

	/** Whether the change comes from the right (remote) side. */
	boolean isRemote();
}
