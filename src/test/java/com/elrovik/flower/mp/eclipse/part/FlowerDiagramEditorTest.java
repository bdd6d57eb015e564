/*
 * Connects to a BridgeServer over a loopback socket as a Flex client would, using AMF3 in both
 * directions. The test replaces the static session provider to capture the session, and building a
 * FlowerDiagramEditor is what obtains it. The client then sends the session index followed by an
 * InvokePrintCommand object and expects a PrintCommand object back on the same socket.
 */
package com.elrovik.flower.mp.eclipse.part;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedOutputStream;
import java.net.InetAddress;
import java.net.Socket;

import org.junit.jupiter.api.Test;

import com.elrovik.flexbridge.BridgeSession;
import com.elrovik.flower.mp.command.flextojava.InvokePrintCommand;
import com.elrovik.flower.mp.command.javatoflex.PrintCommand;
import com.elrovik.flower.mp.eclipse.BridgeServer;
import com.elrovik.flower.mp.eclipse.IndexedBase;

import flex.messaging.io.SerializationContext;
import flex.messaging.io.amf.ASObject;
import flex.messaging.io.amf.Amf3Input;
import flex.messaging.io.amf.Amf3Output;

public class FlowerDiagramEditorTest {

	/**
	 * Set by the replaced provider and read to address the message.
	 */
	static IndexedBase session;

	@Test
	public void flexCommandsReachTheEditorsChannelAndRepliesComeBack() throws Exception {
		// Port 0, with the real port read from getPort when connecting.
		BridgeServer server = new BridgeServer(0);
		FlowerDiagramEditor.sessionProvider = new FlowerDiagramEditor.SessionProvider(server) {
			public BridgeSession getSession() {
				return session = (IndexedBase) super.getSession();
			}
		};
		// Must run before the first write, because this is what sets session.
		new FlowerDiagramEditor();
		server.start();
		try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), server.getPort())) {
			// A ten-second read timeout makes the test fail instead of hanging if no reply comes.
			socket.setSoTimeout(10000);
			SerializationContext context = new SerializationContext();
			// With type instantiation off, typed objects are read as ASObject carrying their type
			// name, so the reply can be checked by name alone.
			context.instantiateTypes = false;
			Amf3Output output = new Amf3Output(context);
			output.setOutputStream(new BufferedOutputStream(socket.getOutputStream()));
			// The session index goes first to pick the channel; reset clears the reference tables
			// so the command object is written in full rather than as a back-reference.
			output.writeObject(session.getIndex());
			output.reset();
			// Only the type name is sent; the object has no properties.
			output.writeObject(new ASObject(InvokePrintCommand.class.getName()));
			output.flush();

			Amf3Input input = new Amf3Input(context);
			input.setInputStream(socket.getInputStream());
			assertEquals(PrintCommand.class.getName(), ((ASObject) input.readObject()).getType());
		} finally {
			server.stop();
		}
	}

}
