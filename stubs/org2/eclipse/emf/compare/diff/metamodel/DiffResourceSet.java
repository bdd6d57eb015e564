// Stand-in for the EMF Compare 1.x API (renamed org2), which no registry serves.
package org2.eclipse.emf.compare.diff.metamodel;

import org.eclipse.emf.ecore.impl.EObjectImpl;

public class DiffResourceSet extends EObjectImpl {

	public DiffResourceSet() {
		eSetClass(DiffPackage.DIFF_RESOURCE_SET);
	}
}
