package com.elrovik.flower.mp.eclipse;

/**
 * Opens the constructor of {@link ActivateDiagramEditorRunnable} to its resolver.
 */
class EditorActivationAccess {
}
