/*
 * Names a tab to select, together with a propEditorInitialized flag; the two constructors differ
 * only in whether that flag is supplied.
 */
package com.elrovik.flower.mp.propeditor.command.javatoflex;

import com.elrovik.flower.mp.command.javatoflex.AbstractJavaToFlexCommand;

public class SelectTabCommand extends AbstractJavaToFlexCommand {

	private String tabName;
	/**
	 * Left false by the one-argument constructor, which sets only the tab name; the two-argument
	 * constructor sets both fields.
	 */
	private boolean propEditorInitialized;

	public SelectTabCommand(String tabName) {
		super();
		this.tabName = tabName;
	}
	
	public SelectTabCommand(String tabName, boolean propEditorInitialized) {
		super();
		this.tabName = tabName;
		this.propEditorInitialized = propEditorInitialized;
	}
	
	
	public String getTabName() {
		return this.tabName;
	}

	public void setTabName(String tabName) {
		this.tabName = tabName;
	}

	public boolean isPropEditorInitialized() {
		return propEditorInitialized;
	}

	public void setPropEditorInitialized(boolean propEditorInitialized) {
		this.propEditorInitialized = propEditorInitialized;
	}

}
