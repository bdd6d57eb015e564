/*
 * Connects a Flex client through the embedded browser page instead of a socket. Outgoing commands
 * are AMF3-serialized, base64-encoded and passed to a page script on the UI thread; incoming
 * strings arrive through a browser function, are decoded in reverse and handed to the receiver set
 * with setReceiver.
 */
package com.elrovik.flexbridge;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Base64;

import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.browser.BrowserFunction;

import flex.messaging.io.SerializationContext;
import flex.messaging.io.amf.Amf3Input;
import flex.messaging.io.amf.Amf3Output;

/**
 * A session that talks to the Flex client through the page of its browser instead of a socket:
 * each AMF3 object travels as a base64 string, to Java through the function
 * {@link #RECEIVE_FUNCTION} and to Flex through a call of {@link #SEND_FUNCTION}.
 */
public class BridgeClient implements BridgeSession {

	public static final String RECEIVE_FUNCTION = "flexBridgeToJava";
	public static final String SEND_FUNCTION = "flexBridgeToFlex";

	private Browser browser;
	private BridgeFactory receiver;

	public BridgeClient(Browser browser) {
		this.browser = browser;
		// Registered once here and bound to this browser; page script calls it with one base64
		// string argument.
		new BrowserFunction(browser, RECEIVE_FUNCTION) {
			public Object function(Object[] arguments) {
				receive((String) arguments[0]);
				return null;
			}
		};
	}

	public void setReceiver(BridgeFactory receiver) {
		this.receiver = receiver;
	}

	public void sendCommand(Object command) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			Amf3Output output = new Amf3Output(Connection.createSerializationContext());
			output.setOutputStream(bytes);
			output.writeObject(command);
			output.flush();
			// Base64 output has no quotes or backslashes, so it fits unescaped inside the
			// single-quoted script literal.
			final String script = SEND_FUNCTION + "('" + Base64.getEncoder().encodeToString(bytes.toByteArray()) + "')";
			// Browser calls must run on the UI thread; asyncExec lets callers send from any thread
			// without blocking.
			browser.getDisplay().asyncExec(new Runnable() {
				public void run() {
					// The browser may be disposed between queueing and running, in which case the
					// script is dropped.
					if (!browser.isDisposed()) {
						browser.execute(script);
					}
				}
			});
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private void receive(String data) {
		Thread thread = Thread.currentThread();
		ClassLoader loader = thread.getContextClassLoader();
		// Deserialization resolves classes through the context class loader, so this bundle's
		// loader is installed for the call and the caller's one restored in finally.
		thread.setContextClassLoader(BridgeClient.class.getClassLoader());
		try {
			SerializationContext context = Connection.createSerializationContext();
			SerializationContext.setSerializationContext(context);
			Amf3Input input = new Amf3Input(context);
			input.setInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(data)));
			Object command = input.readObject();
			// Without a receiver the command is decoded and then discarded.
			if (receiver != null) {
				receiver.executeCommand(command);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			thread.setContextClassLoader(loader);
		}
	}

}
