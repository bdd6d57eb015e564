package com.elrovik.flower.mediaprovider;

/**
 * The value held by a {@link FeatureChangeRecord}.
 */
public class ChangeValue {
}
