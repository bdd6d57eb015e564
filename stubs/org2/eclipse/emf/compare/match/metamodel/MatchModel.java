// Stand-in for the EMF Compare 1.x API (renamed org2), which no registry serves.
package org2.eclipse.emf.compare.match.metamodel;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * Result of a match: the roots of both sides, the matched pairs as a tree and the elements left unmatched.
 */
public class MatchModel extends EObjectImpl {

	public MatchModel() {
		eSetClass(MatchPackage.MATCH_MODEL);
	}

	@SuppressWarnings("unchecked")
	List<EObject> list(String name) {
		return (List<EObject>) eGet(eClass().getEStructuralFeature(name));
	}

	public List<EObject> getLeftRoots() {
		return list("leftRoots");
	}

	public List<EObject> getRightRoots() {
		return list("rightRoots");
	}

	@SuppressWarnings("unchecked")
	public List<Match2Elements> getMatchedElements() {
		return (List<Match2Elements>) (List<?>) list("matchedElements");
	}

	@SuppressWarnings("unchecked")
	public List<UnmatchElement> getUnmatchedElements() {
		return (List<UnmatchElement>) (List<?>) list("unmatchedElements");
	}
}
