// Stand-in for the EMF Compare 1.x API (renamed org2), which no registry serves.
package org2.eclipse.emf.compare.diff.metamodel;

import org.eclipse.emf.ecore.impl.EObjectImpl;

import org2.eclipse.emf.compare.match.metamodel.MatchResourceSet;

public class ComparisonResourceSetSnapshot extends EObjectImpl {

	public ComparisonResourceSetSnapshot() {
		eSetClass(DiffPackage.COMPARISON_RESOURCE_SET_SNAPSHOT);
	}

	public void setDiffResourceSet(DiffResourceSet diff) {
		eSet(eClass().getEStructuralFeature("diffResourceSet"), diff);
	}

	public void setMatchResourceSet(MatchResourceSet match) {
		eSet(eClass().getEStructuralFeature("matchResourceSet"), match);
	}
}
