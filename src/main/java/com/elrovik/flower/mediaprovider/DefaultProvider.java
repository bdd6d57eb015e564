package com.elrovik.flower.mediaprovider;

public class DefaultProvider implements ElementProvider {
	public FlowerDefinition getRoot() {
		return SecondaryProfile.INSTANCE;
	}
}
