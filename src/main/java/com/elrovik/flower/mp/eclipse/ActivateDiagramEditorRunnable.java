/*
 * Brings every open editor whose id equals EDITOR_ID to the front on the active workbench page. It
 * walks the page's editor references, shows the editor area and activates each match. The last
 * match is left in the public editor field, so it is the one that ends up active. The
 * four-argument-style constructor just delegates to the private one.
 */
package com.elrovik.flower.mp.eclipse;

import com.elrovik.flower.mp.eclipse.part.FlowerDiagramEditor;

class ActivateDiagramEditorRunnable implements java.lang.Runnable {
	public com.elrovik.flower.mp.eclipse.part.FlowerDiagramEditor editor;
	final FlowerEditorResolver owner;
	private static final String EDITOR_ID = decode("");

	// strings are kept XOR-encoded with a five-step key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
			case 0:
				mask = 62;
				break;
			case 1:
				mask = 37;
				break;
			case 2:
				mask = 66;
				break;
			case 3:
				mask = 103;
				break;
			default:
				mask = 78;
				break;
			}
			// Each char is XORed with the mask picked by its position modulo 5, so applying decode
			// twice returns the input.
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}

	private ActivateDiagramEditorRunnable(FlowerEditorResolver owner) {
		super();
		this.owner = owner;
	}
	public void run() {
		// getActiveWorkbenchWindow returns null off the UI thread, so run must execute on the
		// display thread.
		org.eclipse.ui.IWorkbenchPage page = org.eclipse.ui.PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		// activate every open editor whose id matches
		org.eclipse.ui.IEditorReference[] editorReferences = page.getEditorReferences();
		for (org.eclipse.ui.IEditorReference iEditorReference : editorReferences) {
			if (EDITOR_ID.equals(iEditorReference.getId())) {
				editor = (FlowerDiagramEditor) iEditorReference.getEditor(false);
				// The editor area is shown first so that activating a matched editor is visible
				// even if the area was hidden.
				page.setEditorAreaVisible(true);
				page.activate(editor);
			}
		}
	}

	ActivateDiagramEditorRunnable(FlowerEditorResolver owner, EditorActivationAccess access) {
		this(owner);
	}
}
