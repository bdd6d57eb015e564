package com.elrovik.flexbridge;

/**
 * The Java end of a Flex client: sends commands to it and passes what it sends to a receiver.
 */
public interface BridgeSession {

	public void sendCommand(Object command);

	public void setReceiver(BridgeFactory receiver);

}
