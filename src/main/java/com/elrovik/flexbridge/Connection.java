/*
 * Serves one Flex client socket on its own daemon thread. run answers a Flash policy request when
 * the first byte asks for one; otherwise it reads the session name, attaches to that session and
 * feeds each following AMF3 object to it until the socket closes. send may be called from any
 * thread and is serialized by the connection's lock; close detaches the session and removes the
 * connection from its server.
 */
package com.elrovik.flexbridge;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;

import flex.messaging.io.SerializationContext;
import flex.messaging.io.amf.Amf3Input;
import flex.messaging.io.amf.Amf3Output;
import flex.messaging.validators.ClassDeserializationValidator;

/**
 * One Flex client socket. The client first names its session, then every AMF3 object it
 * writes is passed to that session; {@link #send(Object)} writes back.
 */
public abstract class Connection implements Runnable {

	/**
	 * Class-name pattern the deserialization validator allows; objects of classes not matching it
	 * are refused.
	 */
	public static final String ALLOWED_CLASSES = "com\\.elrovik\\..*";

	protected Socket socket;
	protected SocketServer server;
	protected Session session;
	private Amf3Output output;

	public Connection(Socket socket, SocketServer server) {
		this.socket = socket;
		this.server = server;
	}

	/**
	 * @return the session that the client names with its first object, or <code>null</code>
	 */
	protected abstract Session findSession(Object name);

	public static SerializationContext createSerializationContext() {
		SerializationContext context = new SerializationContext();
		ClassDeserializationValidator validator = new ClassDeserializationValidator();
		// Every context built here accepts only ALLOWED_CLASSES, both for this socket and for the
		// browser bridge.
		validator.addAllowClassPattern(ALLOWED_CLASSES);
		context.setDeserializationValidator(validator);
		return context;
	}

	public void start() {
		// The thread name ends with the remote port; as a daemon it does not keep the JVM alive.
		Thread thread = new Thread(this, getClass().getSimpleName() + ":" + socket.getPort());
		thread.setDaemon(true);
		thread.start();
	}

	public void run() {
		Thread.currentThread().setContextClassLoader(Connection.class.getClassLoader());
		SerializationContext context = createSerializationContext();
		SerializationContext.setSerializationContext(context);
		try {
			InputStream in = new BufferedInputStream(socket.getInputStream());
			// One byte is marked so that, when it is not a policy request, reset hands it back to
			// the AMF3 reader.
			in.mark(1);
			if (in.read() == '<') {
				writePolicy(socket.getOutputStream());
				return;
			}
			in.reset();
			Amf3Input input = new Amf3Input(context);
			input.setInputStream(in);
			// The output must exist before attach, since the session may flush its pending
			// commands through send during attach.
			synchronized (this) {
				output = new Amf3Output(context);
				output.setOutputStream(new BufferedOutputStream(socket.getOutputStream()));
			}
			session = findSession(input.readObject());
			// An unknown session name ends the connection; finally still closes the socket.
			if (session == null) {
				return;
			}
			session.attach(this);
			while (true) {
				// Clearing the AMF3 reference tables lets each command decode on its own, matching
				// the reset in send.
				input.reset();
				Object command = input.readObject();
				try {
					session.receive(command);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		} catch (EOFException e) {
		} catch (SocketException e) {
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close();
		}
	}

	public synchronized void send(Object command) {
		try {
			output.reset();
			output.writeObject(command);
			output.flush();
		} catch (IOException e) {
			close();
		}
	}

	public void close() {
		if (session != null) {
			session.detach(this);
		}
		server.removeConnection(this);
		try {
			socket.close();
		} catch (IOException e) {
		}
	}

	// Flash asks for a cross-domain policy before it opens a socket
	private void writePolicy(OutputStream out) throws IOException {
		String policy = "<?xml version=\"1.0\"?><cross-domain-policy><allow-access-from domain=\"*\" to-ports=\""
				+ server.getPort() + "\"/></cross-domain-policy>\0";
		out.write(policy.getBytes(StandardCharsets.UTF_8));
		out.flush();
	}

}
