package com.elrovik.flower.mp.command.javatoflex;

/**
 * Data of a property for which getters and setters are generated.
 */
public class GSPropertyData {

	private boolean finalType;

	public boolean getFinalType() {
		return finalType;
	}

	public void setFinalType(boolean finalType) {
		this.finalType = finalType;
	}
}
