package com.elrovik.flower.mediaprovider;

/**
 * Holds the editor registry of the plugin, set when the plugin has loaded its definitions.
 */
public class CustomModelAdapterFactory {

	public static EditorRegistry NLEditorRegistry;
}
