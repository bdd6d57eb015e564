/*
 * Carries no data; executing it asks the properties editor's style actions controller to open the
 * editing pop up.
 */
package com.elrovik.flower.mp.propeditor.command.flextojava;

public class OpenEditingStyleActionsPopUpCommand extends
		PropertiesEditorFlextoJavaCommand {

	@Override
	public void executeCommand() {
		getPropertiesEditorController().getStyleActionsController().openEditingStyleActionsPopUp();
	}

}
