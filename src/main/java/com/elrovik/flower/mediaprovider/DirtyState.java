package com.elrovik.flower.mediaprovider;

/**
 * The state of a model file told to the change notifiers.
 */
public enum DirtyState {
	DIRTY_TRUE, DIRTY_FALSE, EDITING_DOMAIN_IS_CLOSING
}
