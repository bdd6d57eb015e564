/*
 * A view node whose layout constraint, a Location or a Bounds, is read and written through the
 * node's own feature.
 */
package com.elrovik.flower.mp.notation.impl;

import com.elrovik.flower.mp.notation.Location;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.NotationPackage;

public class NodeImpl extends ViewImpl implements Node {

	public Location getLayoutConstraint() {
		return (Location) eGet(NotationPackage.Literals.NODE__LAYOUT_CONSTRAINT);
	}

	public void setLayoutConstraint(Location value) {
		eSet(NotationPackage.Literals.NODE__LAYOUT_CONSTRAINT, value);
	}

}
