// Stand-in for the EMF Compare 1.x API (renamed org2), which no registry serves.
package org2.eclipse.emf.compare.diff.metamodel.impl;

import org.eclipse.emf.ecore.EObject;

import org2.eclipse.emf.compare.diff.metamodel.DiffPackage;
import org2.eclipse.emf.compare.diff.metamodel.ModelElementChangeRightTarget;

/**
 * Features are read and written by name in this stub, not through generated fields.
 */
public class ModelElementChangeRightTargetImpl extends DiffElementImpl implements ModelElementChangeRightTarget {

	public ModelElementChangeRightTargetImpl() {
		super(DiffPackage.MODEL_ELEMENT_CHANGE_RIGHT_TARGET);
	}

	public EObject getRightElement() {
		return get("rightElement");
	}

	public void setRightElement(EObject element) {
		set("rightElement", element);
	}

	public EObject getLeftParent() {
		return get("leftParent");
	}

	public void setLeftParent(EObject parent) {
		set("leftParent", parent);
	}
}
