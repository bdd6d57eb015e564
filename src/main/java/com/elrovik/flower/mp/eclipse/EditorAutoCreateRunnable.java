/*
 * Sends the plugin's current auto-create-after-editing setting to each open editor on the active
 * page whose id equals editorId. It does this by executing a
 * SetAutoCreateElementAfterEditingCommand through each editor's command executor.
 */
package com.elrovik.flower.mp.eclipse;

import com.elrovik.flower.mp.command.javatoflex.SetAutoCreateElementAfterEditingCommand;
import com.elrovik.flower.mp.eclipse.part.FlowerDiagramEditor;

import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

/**
 * Executes a {@link SetAutoCreateElementAfterEditingCommand} on all open Flower diagram editors that have been restored.
 *
 */
final class EditorAutoCreateRunnable implements Runnable {
	
	private static final String editorId;
	
	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 18;
				break;
			case 1:
				key = 103;
				break;
			case 2:
				key = 107;
				break;
			case 3:
				key = 115;
				break;
			default:
				key = 72;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		editorId = new String(chars).intern();
	}
	
	/**
	 * getActiveWorkbenchWindow() returns null off the UI thread, so this runnable has to be run on
	 * the display thread.
	 */
	public void run() {
		// Get all open editors
		IEditorReference editors[] = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getEditorReferences();
		for (IEditorReference editorRef : editors) {
			if (editorId.equals(editorRef.getId())) {
				// getEditor(false) does not restore editors, so editors that are not yet restored
				// return null and are skipped.
				FlowerDiagramEditor editor = (FlowerDiagramEditor) editorRef.getEditor(false);
				if (editor != null) {
					editor.getCommandExecutor().executeCommand(new SetAutoCreateElementAfterEditingCommand(EclipseFlowerMPPlugin.getDefault().getAutoCreateElementAfterEditing()));
				}
			}
		}
	}
}
