package com.elrovik.flower.mp.preferences;

/**
 * The two package-selection flags of a model file, by its workspace path.
 */
public class PackageSelectionPreference {

	private boolean flagD;
	private boolean flagA;
	private String path;

	public PackageSelectionPreference(boolean flagD, boolean flagA, String path) {
		this.flagD = flagD;
		this.flagA = flagA;
		this.path = path;
	}

	public boolean getFlagD() {
		return flagD;
	}

	public boolean getFlagA() {
		return flagA;
	}

	public String getPath() {
		return path;
	}
}
