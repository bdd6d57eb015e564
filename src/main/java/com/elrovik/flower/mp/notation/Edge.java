/*
 * A view joining a source view to a target view through a list of bendpoint locations.
 */
package com.elrovik.flower.mp.notation;

import org.eclipse.emf.common.util.EList;

public interface Edge extends View {

	View getSource();

	void setSource(View value);

	View getTarget();

	void setTarget(View value);

	EList<Location> getBendpoints();

}
