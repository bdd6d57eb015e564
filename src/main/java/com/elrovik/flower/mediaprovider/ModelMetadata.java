/*
 * Holds one public static int shared process-wide, zero until set.
 */
package com.elrovik.flower.mediaprovider;

public class ModelMetadata {

	public static int flag;
}
