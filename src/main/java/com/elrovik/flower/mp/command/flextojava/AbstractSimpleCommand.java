/*
 * Base for client commands that are not compound commands. It holds only a communication channel,
 * with accessors for subclasses.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mp.communication.CommunicationChannel;

public abstract class AbstractSimpleCommand implements FlexToJavaCommand {
	protected CommunicationChannel communicationChannel;

	public CommunicationChannel getCommunicationChannel() {
		return communicationChannel;
	}

	public void setCommunicationChannel(CommunicationChannel communicationChannel) {
		this.communicationChannel = communicationChannel;
	}
}
