/*
 * Serializable data sent to the Flex side: a title, a message and an integer message type, set in
 * the constructor and open to change through setters, with no logic of its own.
 */
package com.elrovik.flower.mp.command.javatoflex;

public class DisplaySimpleMessageCommand extends AbstractJavaToFlexCommand {

	private static final long serialVersionUID = 1L;

	private String title;

	private String message;

	private int messageType;

	public DisplaySimpleMessageCommand(String title, String message, int messageType) {
		this.title = title;
		this.message = message;
		this.messageType = messageType;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public int getMessageType() {
		return messageType;
	}

	public void setMessageType(int messageType) {
		this.messageType = messageType;
	}
}
