/*
 * Unchecked exception that carries the name of a command alongside its message, which
 * getCommandName reads back.
 */
package com.elrovik.flower.mp.command;

public class NamedCommandException extends RuntimeException {
	
	private static final long serialVersionUID = 1L;
	
	private String commandName;
	
	public String getCommandName() {
		return commandName;
	}

	public NamedCommandException(String commandName, String message) {
		super(message);
		this.commandName = commandName;
	}
}
