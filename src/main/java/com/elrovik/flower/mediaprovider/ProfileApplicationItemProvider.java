package com.elrovik.flower.mediaprovider;

/**
 * The item provider type of the profile applications.
 */
public interface ProfileApplicationItemProvider {
}
