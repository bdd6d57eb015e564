/*
 * A minimal EMF object that holds x and y as int features. They are accessed through eGet and
 * eSet, and the getters unbox the Integer that eGet returns.
 */
package com.elrovik.flower.mp.notation.impl;

import com.elrovik.flower.mp.notation.Location;
import com.elrovik.flower.mp.notation.NotationPackage;

import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class LocationImpl extends MinimalEObjectImpl.Container implements Location {

	public int getX() {
		return (Integer) eGet(NotationPackage.Literals.LOCATION__X);
	}

	public void setX(int value) {
		eSet(NotationPackage.Literals.LOCATION__X, value);
	}

	public int getY() {
		return (Integer) eGet(NotationPackage.Literals.LOCATION__Y);
	}

	public void setY(int value) {
		eSet(NotationPackage.Literals.LOCATION__Y, value);
	}

}
