package com.elrovik.flexbridge;

import java.util.ArrayList;
import java.util.List;

/**
 * A session that outlives its connections: commands sent while no client is connected
 * are kept and written when one attaches.
 */
public class BridgeObject implements Session, BridgeSession {

	private Connection connection;
	private BridgeFactory receiver;
	private List<Object> pending = new ArrayList<Object>();

	protected BridgeObject() {
	}

	public synchronized void attach(Connection connection) {
		this.connection = connection;
		for (Object command : pending) {
			connection.send(command);
		}
		pending.clear();
	}

	public synchronized void detach(Connection connection) {
		if (this.connection == connection) {
			this.connection = null;
		}
	}

	public void receive(Object command) {
		BridgeFactory receiver = this.receiver;
		if (receiver != null) {
			receiver.executeCommand(command);
		}
	}

	public synchronized void sendCommand(Object command) {
		if (connection == null) {
			pending.add(command);
		} else {
			connection.send(command);
		}
	}

	public void setReceiver(BridgeFactory receiver) {
		this.receiver = receiver;
	}

}
