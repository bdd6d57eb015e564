package com.elrovik.flower.mp.eclipse.part;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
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

	static IndexedBase session;

	/**
	 * The editor's bundles come signed by two certificates that share a package; outside OSGi
	 * their classes are defined again here without signers.
	 */
	static class UnsignedLoader extends ClassLoader {
		UnsignedLoader() {
			super(FlowerDiagramEditorTest.class.getClassLoader());
		}

		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			if (!name.startsWith("org.eclipse.") && !name.startsWith("com.elrovik.") && !name.startsWith("flex.")) {
				return super.loadClass(name, resolve);
			}
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				if (loaded != null) {
					return loaded;
				}
				try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
					if (in == null) {
						throw new ClassNotFoundException(name);
					}
					byte[] bytes = in.readAllBytes();
					return defineClass(name, bytes, 0, bytes.length);
				} catch (IOException e) {
					throw new ClassNotFoundException(name, e);
				}
			}
		}
	}

	@Test
	public void flexCommandsReachTheEditorsChannelAndRepliesComeBack() throws Throwable {
		try {
			Class.forName(getClass().getName(), true, new UnsignedLoader()).getMethod("exchange").invoke(null);
		} catch (java.lang.reflect.InvocationTargetException e) {
			throw e.getCause();
		}
	}

	public static void exchange() throws Exception {
		BridgeServer server = new BridgeServer(0);
		FlowerDiagramEditor.sessionProvider = new FlowerDiagramEditor.SessionProvider(server) {
			public BridgeSession getSession() {
				return session = (IndexedBase) super.getSession();
			}
		};
		new FlowerDiagramEditor();
		server.start();
		try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), server.getPort())) {
			socket.setSoTimeout(10000);
			SerializationContext context = new SerializationContext();
			context.instantiateTypes = false;
			Amf3Output output = new Amf3Output(context);
			output.setOutputStream(new BufferedOutputStream(socket.getOutputStream()));
			output.writeObject(session.getIndex());
			output.reset();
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
