package com.elrovik.flower.mp.command.javatoflex;

/**
 * Data of a property for which getters and setters are generated.
 */
public class GSPropertyData {

	private String finalType;

	public String getFinalType() {
		return finalType;
	}

	public void setFinalType(String finalType) {
		this.finalType = finalType;
	}
}
