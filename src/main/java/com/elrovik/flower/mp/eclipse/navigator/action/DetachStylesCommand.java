/*
 * Detaches a properties editor and then opens that editor's style-editing pop-up, holding on to
 * the custom-styles action it was created for.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.eclipse.command.flextojava.DetachPropertiesEditorCommand;
import com.elrovik.flower.mp.propeditor.PropertiesEditor;

class DetachStylesCommand extends DetachPropertiesEditorCommand {
	final ManageCustomStylesAction manageAction;
	
	DetachStylesCommand(ManageCustomStylesAction manageAction) {
		this.manageAction = manageAction;
	}

	@Override
	public void afterDetach(PropertiesEditor pe) {
		pe.getStyleActionsController().openEditingStyleActionsPopUp();
	}

}
