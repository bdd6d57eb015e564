/*
 * A location that also has an integer width and height.
 */
package com.elrovik.flower.mp.notation;

public interface Bounds extends Location {

	int getWidth();

	void setWidth(int value);

	int getHeight();

	void setHeight(int value);

}
