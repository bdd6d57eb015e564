/*
 * Extends the category request with a style action id, so the style actions controller receives
 * both the action id and the inherited category descriptor id.
 */
package com.elrovik.flower.mp.propeditor.command.flextojava;

import com.elrovik.flower.mp.propeditor.entities.AbstractPropertyEditorDescriptor;

public class GetEditStyleActionCategoryCommand extends GetCategoryCommand {

	private String styleActionId;

	public String getStyleActionId() {
		return styleActionId;
	}

	public void setStyleActionId(String styleActionId) {
		this.styleActionId = styleActionId;
	}

	@Override
	public void executeCommand() {
		// The shared busy flag is captured before the controller call; when instanceCount is
		// non-zero afterward, the flag is set back to this captured value, dropping any change the
		// call made.
		boolean busy = PropertiesEditorFlextoJavaCommand.busy;
		getPropertiesEditorController().getStyleActionsController().getEditStyleActionCategory(this.styleActionId,
				this.getCategoryDescriptorId());
		if (AbstractPropertyEditorDescriptor.instanceCount != 0) {
			PropertiesEditorFlextoJavaCommand.busy = busy;
		}
	}
}
