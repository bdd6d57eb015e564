/*
 * Plain data holder sent to the Flex client as the payload of a diagram-properties callback:
 * whether to show the new-elements dialog, plus the default package's path and id.
 */
package com.elrovik.flower.mp.diagram.dialog.command;

public class DiagramPropertiesCallbackData {
	
	private boolean showDialog;
	
	private String defaultPackagePath;

	private long defaultPackageId;

	public boolean getShowDialog() {
		return showDialog;
	}

	public void setShowDialog(boolean showDialog) {
		this.showDialog = showDialog;
	}

	public String getDefaultPackagePath() {
		return defaultPackagePath;
	}

	public void setDefaultPackagePath(String defaultPackagePath) {
		this.defaultPackagePath = defaultPackagePath;
	}

	public long getDefaultPackageId() {
		return defaultPackageId;
	}

	public void setDefaultPackageId(long defaultPackageId) {
		this.defaultPackageId = defaultPackageId;
	}
	
	
}
