/*
 * An edge view whose source, target and bendpoints are stored in metamodel features and reached
 * through eGet and eSet. Source and target are plain View values. The bendpoints are the feature's
 * own EList of Location objects.
 */
package com.elrovik.flower.mp.notation.impl;

import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.Location;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.View;

import org.eclipse.emf.common.util.EList;

public class EdgeImpl extends ViewImpl implements Edge {

	public View getSource() {
		return (View) eGet(NotationPackage.Literals.EDGE__SOURCE);
	}

	public void setSource(View value) {
		eSet(NotationPackage.Literals.EDGE__SOURCE, value);
	}

	public View getTarget() {
		return (View) eGet(NotationPackage.Literals.EDGE__TARGET);
	}

	public void setTarget(View value) {
		eSet(NotationPackage.Literals.EDGE__TARGET, value);
	}

	@SuppressWarnings("unchecked")
	public EList<Location> getBendpoints() {
		return (EList<Location>) eGet(NotationPackage.Literals.EDGE__BENDPOINTS);
	}

}
