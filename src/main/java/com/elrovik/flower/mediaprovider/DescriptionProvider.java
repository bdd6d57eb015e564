package com.elrovik.flower.mediaprovider;

/**
 * Gives the text that describes an object, e.g. a DSL annotation text.
 */
public interface DescriptionProvider {

	String format(Object datum);
}
