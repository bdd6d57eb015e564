/*
 * Holds one static map from file extension to definition; all four public map fields refer to that
 * same HashMap, so a registration shows through each of them.
 */
package com.elrovik.flower.mediaprovider;

import java.util.HashMap;
import java.util.Map;

/**
 * The model-file definitions, by file extension.
 */
public class EditorRegistry {

	public static final EditorRegistry instance = new EditorRegistry();

	public static final Map<String, FlowerDefinition> registry = new HashMap<String, FlowerDefinition>();

	public static final Map<String, FlowerDefinition> editors = registry;

	public static final Map<String, FlowerDefinition> definitions = registry;

	public static final Map<String, FlowerDefinition> supportedExtensions = registry;

	public void register(FlowerDefinition definition) {
		// A later definition with the same extension replaces the earlier one.
		registry.put(definition.getFileExtension(), definition);
	}
}
