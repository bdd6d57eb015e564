// Stand-in for the EMF Compare 1.x API (renamed org2), which no registry serves.
package org2.eclipse.emf.compare.match.metamodel;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An element of one side with no counterpart on the other; remote when it is on the right side.
 */
public class UnmatchElement extends EObjectImpl {

	public UnmatchElement() {
		eSetClass(MatchPackage.UNMATCH_ELEMENT);
	}

	public EObject getElement() {
		return (EObject) eGet(eClass().getEStructuralFeature("element"));
	}

	public void setElement(EObject element) {
		eSet(eClass().getEStructuralFeature("element"), element);
	}

	public boolean isRemote() {
		return (Boolean) eGet(eClass().getEStructuralFeature("remote"));
	}

	public void setRemote(boolean remote) {
		eSet(eClass().getEStructuralFeature("remote"), remote);
	}
}
