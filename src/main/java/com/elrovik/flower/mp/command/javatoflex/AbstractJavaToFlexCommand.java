package com.elrovik.flower.mp.command.javatoflex;

import java.io.Serializable;

/**
 * Base of the commands sent from the Java side to the Flex side.
 */
public abstract class AbstractJavaToFlexCommand implements Serializable {

	private static final long serialVersionUID = 1L;

	public AbstractJavaToFlexCommand() {
	}

	@Override
	public String toString() {
		return getClass().getSimpleName();
	}
}
