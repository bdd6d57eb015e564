package com.elrovik.flower.mediaprovider;

/**
 * A value of the diagnostics cache of {@link QueryBuilder}.
 */
public class ScArrayHolder {
}
