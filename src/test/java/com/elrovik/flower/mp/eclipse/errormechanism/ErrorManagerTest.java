/*
 * Runs an ErrorManager against a local HTTP server to check that stored error messages read back
 * in order and can be reported. The server records each request body and answers with the text 42,
 * which reportError returns when the report reaches the handler; a manager pointing at a path with
 * no handler gets null instead. The store file lives in a JUnit temporary directory, so each run
 * starts from a fresh folder.
 */
package com.elrovik.flower.mp.eclipse.errormechanism;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

public class ErrorManagerTest {

	@TempDir
	Path dir;

	@Test
	public void storesErrorsAndReportsThemWithTheComment() throws Exception {
		List<String> received = new ArrayList<String>();
		// Port 0 lets the system pick a free port on the loopback address; the real port is read
		// back when building the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		// Collects each request body as UTF-8 text and replies 200 with a two-byte body, which the
		// report call hands back.
		server.createContext("/report", exchange -> {
			received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			byte[] answer = "42".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			File file = dir.resolve("errors").toFile();
			ErrorManager manager = new ErrorManager(file, base + "/report");
			manager.store(new ErrorMessage(new IllegalStateException("first")));
			manager.store(new ErrorMessage(new IllegalArgumentException("second")));
			List<ErrorMessage> stored = manager.getErrorMessages();
			assertEquals(2, stored.size());
			// The stored trace starts with the exception class name, as the printed trace of an
			// exception with a message does.
			assertTrue(stored.get(1).getStackTrace().startsWith(IllegalArgumentException.class.getName()));

			stored.get(0).setUserComment("while saving");
			assertEquals("42", ErrorManager.reportError(manager, stored.get(0)));
			// The body sent starts with the user comment and also holds the trace of the first
			// error.
			assertTrue(received.get(0).startsWith("while saving"));
			assertTrue(received.get(0).contains("IllegalStateException: first"));

			// The JDK server answers 404 for a path that matches no context, and reportError then
			// returns null.
			assertNull(ErrorManager.reportError(new ErrorManager(file, base + "/elsewhere"), stored.get(1)));
		} finally {
			// Stops with no delay, inside finally, so the server is shut down even when an
			// assertion fails.
			server.stop(0);
		}
	}
}
