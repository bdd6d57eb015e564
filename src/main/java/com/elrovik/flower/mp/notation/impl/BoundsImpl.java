/*
 * A location that also stores a width and a height. It keeps x and y from LocationImpl and reads
 * and writes the two extra int features reflectively.
 */
package com.elrovik.flower.mp.notation.impl;

import com.elrovik.flower.mp.notation.Bounds;
import com.elrovik.flower.mp.notation.NotationPackage;

public class BoundsImpl extends LocationImpl implements Bounds {

	public int getWidth() {
		return (Integer) eGet(NotationPackage.Literals.BOUNDS__WIDTH);
	}

	public void setWidth(int value) {
		eSet(NotationPackage.Literals.BOUNDS__WIDTH, value);
	}

	public int getHeight() {
		return (Integer) eGet(NotationPackage.Literals.BOUNDS__HEIGHT);
	}

	public void setHeight(int value) {
		eSet(NotationPackage.Literals.BOUNDS__HEIGHT, value);
	}

}
