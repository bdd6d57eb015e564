// Stand-in for the EMF Compare 1.x API (renamed org2), which no registry serves.
package org2.eclipse.emf.compare.diff.metamodel;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

import org2.eclipse.emf.compare.diff.metamodel.impl.DiffElementImpl;

/**
 * The differences found under one element of the right model.
 */
public class DiffGroup extends DiffElementImpl {

	public DiffGroup() {
		super(DiffPackage.DIFF_GROUP);
	}

	@SuppressWarnings("unchecked")
	public List<DiffElement> getSubDiffElements() {
		return (List<DiffElement>) eGet(eClass().getEStructuralFeature("subDiffElements"));
	}

	public void setRightParent(EObject parent) {
		set("rightParent", parent);
	}
}
