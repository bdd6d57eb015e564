/*
 * A diagram that is both a UML packageable element and a notation view. Java allows only one
 * superclass and this class extends PackageableElementImpl, so it repeats what views need. It
 * attaches an InheritingStylesCache at construction, reports ref element changes to
 * ViewImpl.refElementChanged, and maps View feature IDs into its own EClass.
 */
package com.elrovik.flower.mp.notation.impl;

import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.View;

import org.eclipse.emf.common.util.EList;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.internal.impl.PackageableElementImpl;

public class DiagramImpl extends PackageableElementImpl implements Diagram {

	protected DiagramImpl() {
		// Without this adapter, InheritingStylesCache.forView would return null for a diagram.
		eAdapters().add(new InheritingStylesCache());
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// The old ref element is read before the set for every feature, because once super.eSet
		// has run it is no longer available.
		Element oldRefElement = getRefElement();
		super.eSet(featureID, newValue);
		if (eClass().getEStructuralFeature(featureID) == NotationPackage.Literals.VIEW__REF_ELEMENT)
			ViewImpl.refElementChanged(this, oldRefElement);
	}

	/**
	 * The view features follow the features of the UML packageable element.
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// A View feature ID is first resolved to the feature of the VIEW class, then to that
		// feature's ID within this diagram's own EClass.
		if (baseClass == View.class)
			return eClass().getFeatureID(NotationPackage.Literals.VIEW.getEStructuralFeature(baseFeatureID));
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@SuppressWarnings("unchecked")
	public EList<Edge> getPersistentEdges() {
		return (EList<Edge>) eGet(NotationPackage.Literals.DIAGRAM__PERSISTENT_EDGES);
	}

	public Package getNewElementsPackage() {
		return (Package) eGet(NotationPackage.Literals.DIAGRAM__NEW_ELEMENTS_PACKAGE);
	}

	public boolean isShowNewElementsDialog() {
		return (Boolean) eGet(NotationPackage.Literals.DIAGRAM__SHOW_NEW_ELEMENTS_DIALOG);
	}

}
