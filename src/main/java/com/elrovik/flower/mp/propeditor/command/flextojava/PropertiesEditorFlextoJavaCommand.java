/*
 * Base for the executable properties editor commands: it stores the PropertiesEditor that the
 * subclasses' executeCommand methods reach through getPropertiesEditorController, so the setter
 * must run before execution or the call fails with a NullPointerException.
 */
package com.elrovik.flower.mp.propeditor.command.flextojava;

import com.elrovik.flower.mp.command.flextojava.AbstractSimpleCommand;
import com.elrovik.flower.mp.propeditor.PropertiesEditor;

public abstract class PropertiesEditorFlextoJavaCommand extends AbstractSimpleCommand {

	private PropertiesEditor propertiesEditorController;

	/**
	 * Static, so one value is shared across all command instances; the subclasses read it before
	 * their controller calls.
	 */
	public static boolean busy;

	public PropertiesEditor getPropertiesEditorController() {
		return propertiesEditorController;
	}

	public void setPropertiesEditorController(
			PropertiesEditor propertiesEditorController) {
		this.propertiesEditorController = propertiesEditorController;
	}

}
