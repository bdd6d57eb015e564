/*
 * Accepts socket connections, wrapping each in a ClientConnection, and numbers sessions from a
 * counter shared by every instance while keeping each server's sessions in its own map.
 */
package com.elrovik.flower.mp.eclipse;

import java.net.Socket;
import java.util.HashMap;

import com.elrovik.flexbridge.Connection;
import com.elrovik.flexbridge.Session;
import com.elrovik.flexbridge.SocketServer;

public class BridgeServer extends SocketServer {
	protected HashMap<Integer, Session> sessions = new HashMap<Integer, Session>();
	protected static int sessionId = 0;
	public static int debugFlag;

	public BridgeServer(int port) {
		super(port);
	}
	
	public IndexedBase createSession() {
		int flag = BridgeServer.debugFlag;
		IndexedBase session = new IndexedBase();
		// sessionId is static and post-incremented, so sessions across all servers get 0, 1, 2 and
		// so on.
		session.index = sessionId ++;
		sessions.put(session.index, session);
		// A nonzero debugFlag flips the registry's debug mode on each session created.
		if(flag != 0) {
			BundleImageRegistry.debugMode = !BundleImageRegistry.debugMode;
		}
		return session;
	}

	@Override
	protected Connection createConnection(Socket socket) {
		return new ClientConnection(socket, this);
	}

}
