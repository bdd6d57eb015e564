/*
 * Carries a style action id and a startFromDiagram flag, both set through setters, and on
 * execution hands them together to the style actions controller to initialize that action's
 * content.
 */
package com.elrovik.flower.mp.propeditor.command.flextojava;

public class InitializeStyleActionContentCommand extends
		PropertiesEditorFlextoJavaCommand {

	private String styleActionId;
	
	/**
	 * Defaults to false when its setter is never called, because it is a primitive boolean field.
	 */
	private boolean startFromDiagram;

	public String getStyleActionId() {
		return styleActionId;
	}

	public void setStyleActionId(String styleActionId) {
		this.styleActionId = styleActionId;
	}

	public boolean getStartFromDiagram() {
		return startFromDiagram;
	}
	
	public void setStartFromDiagram(boolean startFromDiagram) {
		this.startFromDiagram = startFromDiagram;
	}
	
	@Override
	public void executeCommand() {
		getPropertiesEditorController().getStyleActionsController().initializeStyleActionContent(styleActionId, startFromDiagram);
	}

}
