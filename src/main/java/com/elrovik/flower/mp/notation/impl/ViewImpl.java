/*
 * Base for notation views, built on the UML element implementation. Each view gets a styles-cache
 * adapter when it is constructed, and a reflective set of its ref element moves the view's notify
 * adapter from the old element to the new one.
 */
package com.elrovik.flower.mp.notation.impl;

import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.viewdescriptor.AttachableViewAdapter;

import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.internal.impl.ElementImpl;

public abstract class ViewImpl extends ElementImpl implements View {

	protected ViewImpl() {
		eAdapters().add(new InheritingStylesCache());
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// Read before the set, because afterwards getRefElement already gives the new value.
		Element oldRefElement = getRefElement();
		super.eSet(featureID, newValue);
		if (eClass().getEStructuralFeature(featureID) == NotationPackage.Literals.VIEW__REF_ELEMENT)
			refElementChanged(this, oldRefElement);
	}

	/**
	 * Moves the notify adapter of the view from the old ref element to the new one.
	 */
	static void refElementChanged(View view, Element oldRefElement) {
		if (view.getNotifyAdapter() instanceof AttachableViewAdapter) {
			AttachableViewAdapter adapter = (AttachableViewAdapter) view.getNotifyAdapter();
			adapter.detach(oldRefElement);
			adapter.attach(view.getRefElement());
		}
	}

}
