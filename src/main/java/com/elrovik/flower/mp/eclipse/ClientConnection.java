package com.elrovik.flower.mp.eclipse;

import java.net.Socket;

import com.elrovik.flexbridge.Connection;
import com.elrovik.flexbridge.Session;

/**
 * The socket of a Flex client, which names its session by the index it got in its URL.
 */
public class ClientConnection extends Connection {

	public ClientConnection(Socket socket, BridgeServer server) {
		super(socket, server);
	}

	@Override
	protected Session findSession(Object name) {
		return ((BridgeServer) server).sessions.get(((Number) name).intValue());
	}

}
