/*
 * Drives BridgeServer over a loopback socket using AMF3 streams. A client names its session by
 * sending the session index as its first object. After that, objects it writes reach the session's
 * receiver, and commands the session sends come back over the same socket. A connection naming an
 * index with no session is expected to be closed by the server. Port 0 lets the server pick a free
 * port, read back with getPort after start.
 */
package com.elrovik.flower.mp.eclipse;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedOutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import com.elrovik.flexbridge.BridgeFactory;
import com.elrovik.flower.mp.communication.TransferableObjectDescriptor;
import com.elrovik.flower.mp.diagram.dialog.command.DiagramPropertiesCallbackData;

import flex.messaging.io.SerializationContext;
import flex.messaging.io.amf.ASObject;
import flex.messaging.io.amf.Amf3Input;
import flex.messaging.io.amf.Amf3Output;

public class BridgeSessionTest {

	@Test
	public void commandsTravelBothWaysOverTheSocket() throws Exception {
		BridgeServer server = new BridgeServer(0);
		IndexedBase bridge = server.createSession();
		final BlockingQueue<Object> received = new LinkedBlockingQueue<Object>();
		// Decoded commands go onto a blocking queue so the test thread can wait for them with a
		// timeout.
		bridge.setReceiver(new BridgeFactory() {
			public void executeCommand(Object command) {
				received.add(command);
			}
		});
		server.start();
		try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), server.getPort())) {
			// The 10 second read timeout keeps a silent server from blocking the test forever.
			socket.setSoTimeout(10000);
			SerializationContext context = new SerializationContext();
			// With instantiateTypes off, the same context makes the Amf3Input below return typed
			// objects as ASObject, which the reply checks rely on.
			context.instantiateTypes = false;
			Amf3Output output = new Amf3Output(context);
			output.setOutputStream(new BufferedOutputStream(socket.getOutputStream()));
			// The first object is the session index; reset then clears the AMF reference tables
			// before the command is written.
			output.writeObject(bridge.getIndex());
			output.reset();
			// The ASObject's type is the Java class name, so the server is expected to rebuild a
			// TransferableObjectDescriptor with these two properties.
			ASObject command = new ASObject(TransferableObjectDescriptor.class.getName());
			command.put("javaClassName", "x.Y");
			command.put("declaredProperties", Arrays.asList("name"));
			output.writeObject(command);
			// Without this flush the bytes would stay in the BufferedOutputStream and the poll
			// would wait in vain.
			output.flush();

			TransferableObjectDescriptor descriptor = (TransferableObjectDescriptor) received.poll(10, TimeUnit.SECONDS);
			assertEquals("x.Y", descriptor.getJavaClassName());
			assertEquals(Arrays.asList("name"), descriptor.getDeclaredProperties());

			DiagramPropertiesCallbackData reply = new DiagramPropertiesCallbackData();
			reply.setDefaultPackagePath("a.b");
			bridge.sendCommand(reply);
			Amf3Input input = new Amf3Input(context);
			input.setInputStream(socket.getInputStream());
			// The reply is read back untyped, so its class is checked through the ASObject type
			// name and its field by key.
			ASObject back = (ASObject) input.readObject();
			assertEquals(DiagramPropertiesCallbackData.class.getName(), back.getType());
			assertEquals("a.b", back.get("defaultPackagePath"));
		} finally {
			server.stop();
		}
	}

	@Test
	public void clientOfAnUnknownSessionIsClosed() throws Exception {
		BridgeServer server = new BridgeServer(0);
		server.start();
		try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), server.getPort())) {
			Amf3Output output = new Amf3Output(new SerializationContext());
			output.setOutputStream(socket.getOutputStream());
			// The index one past a newly created session's is expected to name no session; the
			// server must close the socket, which read reports as -1.
			output.writeObject(server.createSession().getIndex() + 1);
			output.flush();
			socket.setSoTimeout(10000);
			assertEquals(-1, socket.getInputStream().read());
		} finally {
			server.stop();
		}
	}

}
