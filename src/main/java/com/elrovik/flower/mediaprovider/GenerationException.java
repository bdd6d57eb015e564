/*
 * Checked exception that carries only a message string.
 */
package com.elrovik.flower.mediaprovider;

public class GenerationException extends Exception {

	private static final long serialVersionUID = -8370187190153633421L;

	public GenerationException(String msg) {
		super(msg);
	}

}
