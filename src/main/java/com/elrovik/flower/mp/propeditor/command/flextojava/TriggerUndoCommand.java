/*
 * Carries no data; executing it asks the properties editor controller to trigger an undo.
 */
package com.elrovik.flower.mp.propeditor.command.flextojava;

public class TriggerUndoCommand extends PropertiesEditorFlextoJavaCommand {

	@Override
	public void executeCommand() {
		getPropertiesEditorController().triggerUndo();
	}

}
