package com.elrovik.flexbridge;

/**
 * Receives the objects that the Flex client sends to a session.
 */
public interface BridgeFactory {

	public void executeCommand(Object command);

}
