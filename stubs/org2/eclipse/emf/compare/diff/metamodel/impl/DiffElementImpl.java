// Stand-in for the EMF Compare 1.x API (renamed org2), which no registry serves.
package org2.eclipse.emf.compare.diff.metamodel.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;

import org2.eclipse.emf.compare.diff.metamodel.DiffElement;

/**
 * Holds only the remote flag; EMF Compare's differences also carry a kind and sub-differences.
 */
public abstract class DiffElementImpl extends EObjectImpl implements DiffElement {

	protected DiffElementImpl(EClass eClass) {
		eSetClass(eClass);
	}

	public boolean isRemote() {
		return (Boolean) eGet(eClass().getEStructuralFeature("remote"));
	}

	public void setRemote(boolean remote) {
		eSet(eClass().getEStructuralFeature("remote"), remote);
	}

	protected EObject get(String name) {
		return (EObject) eGet(eClass().getEStructuralFeature(name));
	}

	protected void set(String name, EObject value) {
		eSet(eClass().getEStructuralFeature(name), value);
	}
}
