package com.elrovik.flower.mp.command.javatoflex;

import com.elrovik.flower.mediaprovider.EditingContext;

public class StartInplaceEditorCommand extends AbstractJavaToFlexCommand {
	
	/**
	 * The id of the element for which to start the inplace editor.
	 */
	private long viewId;
	

	public long getViewId() {
		return viewId;
	}


	public void setViewId(long viewId) {
		this.viewId = viewId;
	}


	public StartInplaceEditorCommand(Object element) {
		viewId = EditingContext.getId(element);
	}

}
