// Stand-in for the EMF Compare 1.x API (renamed org2), which no registry serves.
package org2.eclipse.emf.compare.diff.metamodel.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

public abstract class ReferenceChangeImpl extends DiffElementImpl {

	protected ReferenceChangeImpl(EClass eClass) {
		super(eClass);
	}

	public EReference getReference() {
		return (EReference) get("reference");
	}

	public void setReference(EReference reference) {
		set("reference", reference);
	}

	public EObject getLeftElement() {
		return get("leftElement");
	}

	public void setLeftElement(EObject element) {
		set("leftElement", element);
	}

	public EObject getRightElement() {
		return get("rightElement");
	}

	public void setRightElement(EObject element) {
		set("rightElement", element);
	}

	/**
	 * Here every reference change has both targets; in EMF Compare they belong to the subclasses,
	 * not to ReferenceChange.
	 */
	public EObject getLeftTarget() {
		return get("leftTarget");
	}

	public void setLeftTarget(EObject target) {
		set("leftTarget", target);
	}

	public EObject getRightTarget() {
		return get("rightTarget");
	}

	public void setRightTarget(EObject target) {
		set("rightTarget", target);
	}
}
