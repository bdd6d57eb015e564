/*
 * Serializable data sent to the Flex side that carries a single flag for auto-creating an element
 * after editing, set at construction and changeable through its setter.
 */
package com.elrovik.flower.mp.command.javatoflex;

public class SetAutoCreateElementAfterEditingCommand extends AbstractJavaToFlexCommand {

	private static final long serialVersionUID = 1L;

	private boolean autoCreateElementAfterEditing;

	public SetAutoCreateElementAfterEditingCommand(boolean autoCreateElementAfterEditing) {
		this.autoCreateElementAfterEditing = autoCreateElementAfterEditing;
	}

	public boolean isAutoCreateElementAfterEditing() {
		return autoCreateElementAfterEditing;
	}

	public void setAutoCreateElementAfterEditing(boolean autoCreateElementAfterEditing) {
		this.autoCreateElementAfterEditing = autoCreateElementAfterEditing;
	}
}
