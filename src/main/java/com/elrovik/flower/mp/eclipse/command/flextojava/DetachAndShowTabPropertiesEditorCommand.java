/*
 * After the properties editor is detached, sends a SelectTabCommand naming the configured tab.
 */
package com.elrovik.flower.mp.eclipse.command.flextojava;

import com.elrovik.flower.mp.propeditor.PropertiesEditor;
import com.elrovik.flower.mp.propeditor.command.javatoflex.SelectTabCommand;

public class DetachAndShowTabPropertiesEditorCommand extends DetachPropertiesEditorCommand {

	private String tabName;
	
	public void setTabName(String tabName) {
		this.tabName = tabName;
	}
	
	public String getTabName() {
		return tabName;
	}

	@Override
	public void afterDetach(PropertiesEditor propertiesEditor) {
		// Sends over the detached editor's own communication channel rather than this command's;
		// tabName is null if it was never set.
		propertiesEditor.getCommunicationChannel().sendCommand(new SelectTabCommand(tabName, true));
	}

}
