package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mp.communication.CommunicationChannel;

/**
 * Classes implementing this interface are commands sent from the Flex side to the Java side.
 * 
 */
public interface FlexToJavaCommand {
	public void setCommunicationChannel(CommunicationChannel communicationChannel);
	
	public void executeCommand();
}
