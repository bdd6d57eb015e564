/*
 * Single-method contract reporting whether an object is valid.
 */
package com.elrovik.flower.mediaprovider;

public interface Validatable {
	boolean isValid();
}
