package com.elrovik.flower.mp.propeditor;

/**
 * The messages of the property editor.
 */
public class PropertyEditorMessages {

	public static final MessageBundle messages = MessageBundle.INSTANCE;
}
