// Stand-in for the EMF Compare 1.x API (renamed org2), which no registry serves.
package org2.eclipse.emf.compare.diff.metamodel;

import java.util.List;

import org.eclipse.emf.ecore.impl.EObjectImpl;

public class DiffModel extends EObjectImpl {

	public DiffModel() {
		eSetClass(DiffPackage.DIFF_MODEL);
	}

	@SuppressWarnings("unchecked")
	public List<DiffElement> getOwnedElements() {
		return (List<DiffElement>) eGet(eClass().getEStructuralFeature("ownedElements"));
	}
}
