/*
 * Carries no data; executing it tells the properties editor's style actions controller to end
 * style actions editing.
 */
package com.elrovik.flower.mp.propeditor.command.flextojava;

public class EndStyleActionsEditingCommand extends PropertiesEditorFlextoJavaCommand {

	@Override
	public void executeCommand() {
		getPropertiesEditorController().getStyleActionsController().endStyleActionsEditing();
	}
	
}
