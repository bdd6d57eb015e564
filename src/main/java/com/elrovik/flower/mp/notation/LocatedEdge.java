/*
 * An edge that also exposes a location constraint, with no setter.
 */
package com.elrovik.flower.mp.notation;

public interface LocatedEdge extends Edge {

	Location getLocationConstraint();

}
