/*
 * An edge that adds a location constraint, read reflectively from its own feature.
 */
package com.elrovik.flower.mp.notation.impl;

import com.elrovik.flower.mp.notation.LocatedEdge;
import com.elrovik.flower.mp.notation.Location;
import com.elrovik.flower.mp.notation.NotationPackage;

public class LocatedEdgeImpl extends EdgeImpl implements LocatedEdge {

	public Location getLocationConstraint() {
		return (Location) eGet(NotationPackage.Literals.LOCATED_EDGE__LOCATION_CONSTRAINT);
	}

}
