/*
 * Named node whose root is the shared SecondaryProfile instance.
 */
package com.elrovik.flower.mediaprovider;

public class DefaultProvider implements NamedNode {
	public FlowerDefinition getRoot() {
		return SecondaryProfile.INSTANCE;
	}
}
