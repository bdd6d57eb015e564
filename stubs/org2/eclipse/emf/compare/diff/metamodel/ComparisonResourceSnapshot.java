// Stand-in for the EMF Compare 1.x API (renamed org2), which no registry serves.
package org2.eclipse.emf.compare.diff.metamodel;

import org.eclipse.emf.ecore.impl.EObjectImpl;

import org2.eclipse.emf.compare.match.metamodel.MatchModel;

/**
 * Records no date, unlike EMF Compare's snapshots, which store the comparison time.
 */
public class ComparisonResourceSnapshot extends EObjectImpl {

	public ComparisonResourceSnapshot() {
		eSetClass(DiffPackage.COMPARISON_RESOURCE_SNAPSHOT);
	}

	public DiffModel getDiff() {
		return (DiffModel) eGet(eClass().getEStructuralFeature("diff"));
	}

	public void setDiff(DiffModel diff) {
		eSet(eClass().getEStructuralFeature("diff"), diff);
	}

	public MatchModel getMatch() {
		return (MatchModel) eGet(eClass().getEStructuralFeature("match"));
	}

	public void setMatch(MatchModel match) {
		eSet(eClass().getEStructuralFeature("match"), match);
	}
}
