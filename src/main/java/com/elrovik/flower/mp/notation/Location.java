/*
 * An EMF object holding an integer x and y position.
 */
package com.elrovik.flower.mp.notation;

import org.eclipse.emf.ecore.EObject;

public interface Location extends EObject {

	int getX();

	void setX(int value);

	int getY();

	void setY(int value);

}
