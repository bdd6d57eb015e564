package com.elrovik.flexbridge;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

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

	/**
	 * Hands a command to the receiver, on the UI thread when a workbench runs.
	 */
	public void receive(final Object command) {
		final BridgeFactory receiver = this.receiver;
		if (receiver == null) {
			return;
		}
		Runnable delivery = new Runnable() {
			public void run() {
				receiver.executeCommand(command);
			}
		};
		if (PlatformUI.isWorkbenchRunning()) {
			Display.getDefault().syncExec(delivery);
		} else {
			delivery.run();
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
