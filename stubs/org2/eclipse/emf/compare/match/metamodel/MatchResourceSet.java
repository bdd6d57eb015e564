// Stand-in for the EMF Compare 1.x API (renamed org2), which no registry serves.
package org2.eclipse.emf.compare.match.metamodel;

import java.util.List;

import org.eclipse.emf.ecore.impl.EObjectImpl;

public class MatchResourceSet extends EObjectImpl {

	public MatchResourceSet() {
		eSetClass(MatchPackage.MATCH_RESOURCE_SET);
	}

	@SuppressWarnings("unchecked")
	public List<MatchModel> getMatchModels() {
		return (List<MatchModel>) eGet(eClass().getEStructuralFeature("matchModels"));
	}
}
