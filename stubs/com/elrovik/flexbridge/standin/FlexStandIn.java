/*
 * Stand-in for the Flex client (the SWF that the diagram editor and the property section show in a
 * Browser), which is not available. It plays the client's part on the bridge socket: it connects to
 * the bridge port on this machine, names its session, sends Flex-to-Java commands as AMF3 typed
 * objects built from its arguments and prints every Java-to-Flex command it receives.
 */
package com.elrovik.flexbridge.standin;

import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import flex.messaging.io.SerializationContext;
import flex.messaging.io.amf.ASObject;
import flex.messaging.io.amf.Amf3Input;
import flex.messaging.io.amf.Amf3Output;

public class FlexStandIn {

	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.err.println("usage: FlexStandIn <port> <session index> [<class alias> [<property>=<value>]...]...");
			System.err.println("values: integers, decimals, true, false, null, [a,b,...] lists; anything else is a string");
			System.exit(2);
		}
		SerializationContext context = new SerializationContext();
		context.instantiateTypes = false;
		try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0]))) {
			Amf3Output output = new Amf3Output(context);
			output.setOutputStream(new BufferedOutputStream(socket.getOutputStream()));
			output.writeObject(Integer.valueOf(args[1]));
			for (ASObject command : parseCommands(args)) {
				output.reset();
				output.writeObject(command);
				System.out.println("sent " + format(command, newPath()));
			}
			output.flush();
			Amf3Input input = new Amf3Input(context);
			input.setInputStream(socket.getInputStream());
			while (true) {
				input.reset();
				System.out.println("received " + format(input.readObject(), newPath()));
			}
		} catch (EOFException e) {
			System.out.println("closed by the bridge");
		} catch (SocketException e) {
			System.out.println("closed by the bridge: " + e.getMessage());
		}
	}

	private static List<ASObject> parseCommands(String[] args) {
		List<ASObject> commands = new ArrayList<ASObject>();
		for (int i = 2; i < args.length; i++) {
			int equals = args[i].indexOf('=');
			if (equals < 0) {
				commands.add(new ASObject(args[i]));
			} else if (commands.isEmpty()) {
				throw new IllegalArgumentException("a property before the first class alias: " + args[i]);
			} else {
				commands.get(commands.size() - 1).put(args[i].substring(0, equals), parseValue(args[i].substring(equals + 1)));
			}
		}
		return commands;
	}

	private static Object parseValue(String text) {
		if (text.startsWith("[") && text.endsWith("]")) {
			List<Object> list = new ArrayList<Object>();
			for (String item : text.substring(1, text.length() - 1).split(",")) {
				if (item.length() > 0) {
					list.add(parseValue(item.trim()));
				}
			}
			return list;
		}
		if (text.equals("true") || text.equals("false")) {
			return Boolean.valueOf(text);
		}
		if (text.equals("null")) {
			return null;
		}
		try {
			return Integer.valueOf(text);
		} catch (NumberFormatException e) {
		}
		try {
			return Double.valueOf(text);
		} catch (NumberFormatException e) {
		}
		return text;
	}

	private static Set<Object> newPath() {
		return Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
	}

	/**
	 * An object already being printed higher up the same graph is printed as ^ and its class alias.
	 */
	private static String format(Object value, Set<Object> path) {
		if ((value instanceof ASObject || value instanceof List) && !path.add(value)) {
			return "^" + (value instanceof ASObject ? ((ASObject) value).getType() : "[]");
		}
		try {
			return formatContents(value, path);
		} finally {
			path.remove(value);
		}
	}

	private static String formatContents(Object value, Set<Object> path) {
		if (value instanceof ASObject) {
			StringBuilder text = new StringBuilder(String.valueOf(((ASObject) value).getType())).append(" {");
			String separator = "";
			for (Object entry : ((ASObject) value).entrySet()) {
				text.append(separator).append(((Map.Entry<?, ?>) entry).getKey()).append('=').append(format(((Map.Entry<?, ?>) entry).getValue(), path));
				separator = ", ";
			}
			return text.append('}').toString();
		}
		if (value instanceof List) {
			List<String> items = new ArrayList<String>();
			for (Object item : (List<?>) value) {
				items.add(format(item, path));
			}
			return items.toString();
		}
		return String.valueOf(value);
	}

}
