/*
 * A view placed by a layout constraint given as a Location.
 */
package com.elrovik.flower.mp.notation;

public interface Node extends View {

	Location getLayoutConstraint();

	void setLayoutConstraint(Location value);

}
