/*
 * Interface with no members, so implementing it adds only a type.
 */
package com.elrovik.flower.mediaprovider;

public interface Marker {
}
