package com.elrovik.flower.mediaprovider;

/**
 * An item provider that gives the features of its elements.
 */
public interface ElementFeatureProvider {
}
