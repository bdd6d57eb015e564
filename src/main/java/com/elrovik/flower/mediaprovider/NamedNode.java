/*
 * Single-method contract for reaching the root FlowerDefinition from a node.
 */
package com.elrovik.flower.mediaprovider;

public interface NamedNode {
	FlowerDefinition getRoot();
}
