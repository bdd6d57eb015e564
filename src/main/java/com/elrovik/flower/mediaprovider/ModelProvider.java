/*
 * Single-method contract returning an ActionContributor from getModel.
 */
package com.elrovik.flower.mediaprovider;

public interface ModelProvider {
	ActionContributor getModel();
}
