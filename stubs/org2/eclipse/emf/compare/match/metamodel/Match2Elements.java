// Stand-in for the EMF Compare 1.x API (renamed org2), which no registry serves.
package org2.eclipse.emf.compare.match.metamodel;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * Stores no similarity score, unlike EMF Compare's match elements, which keep one per pair.
 */
public class Match2Elements extends EObjectImpl {

	public Match2Elements() {
		eSetClass(MatchPackage.MATCH2_ELEMENTS);
	}

	public EObject getLeftElement() {
		return (EObject) eGet(eClass().getEStructuralFeature("leftElement"));
	}

	public void setLeftElement(EObject element) {
		eSet(eClass().getEStructuralFeature("leftElement"), element);
	}

	public EObject getRightElement() {
		return (EObject) eGet(eClass().getEStructuralFeature("rightElement"));
	}

	public void setRightElement(EObject element) {
		eSet(eClass().getEStructuralFeature("rightElement"), element);
	}

	@SuppressWarnings("unchecked")
	public List<Match2Elements> getSubMatchElements() {
		return (List<Match2Elements>) eGet(eClass().getEStructuralFeature("subMatchElements"));
	}
}
