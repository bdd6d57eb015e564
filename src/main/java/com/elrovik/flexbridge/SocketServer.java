/*
 * Listens on the loopback address and gives each accepted socket a subclass-made connection,
 * tracked in a list until it closes. start binds and launches the accept thread; stop closes the
 * listener, which ends the accept loop, then closes each open connection.
 */
package com.elrovik.flexbridge;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Accepts the sockets of the Flex clients on this machine and gives each one a {@link Connection}.
 */
public abstract class SocketServer implements Runnable {

	protected int port;
	protected List<Connection> connections = new ArrayList<Connection>();
	private ServerSocket serverSocket;

	public SocketServer(int port) {
		this.port = port;
	}

	protected abstract Connection createConnection(Socket socket);

	public void start() throws IOException {
		serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		// With port 0 the system picks a free port, so the bound one is read back for getPort.
		port = serverSocket.getLocalPort();
		Thread thread = new Thread(this, getClass().getSimpleName() + ":" + port);
		thread.setDaemon(true);
		thread.start();
	}

	public void stop() throws IOException {
		serverSocket.close();
		List<Connection> open;
		synchronized (connections) {
			// close calls removeConnection, so a copy is walked to avoid changing the list while
			// iterating it.
			open = new ArrayList<Connection>(connections);
		}
		for (Connection connection : open) {
			connection.close();
		}
	}

	public int getPort() {
		return port;
	}

	public void run() {
		while (!serverSocket.isClosed()) {
			try {
				Connection connection = createConnection(serverSocket.accept());
				synchronized (connections) {
					connections.add(connection);
				}
				connection.start();
			} catch (IOException e) {
				// Closing the listener in stop makes accept throw; that case stays silent.
				if (!serverSocket.isClosed()) {
					e.printStackTrace();
				}
			}
		}
	}

	void removeConnection(Connection connection) {
		synchronized (connections) {
			connections.remove(connection);
		}
	}

}
