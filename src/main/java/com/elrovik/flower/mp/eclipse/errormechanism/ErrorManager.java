package com.elrovik.flower.mp.eclipse.errormechanism;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.PlatformUI;

/**
 * Keeps the errors logged by the platform in a file and reports them: each one at once, with
 * the user's comment, and the stored ones on demand. Reports are posted to the address of the
 * system property {@link #REPORT_URL_PROPERTY}, by default a server of this machine.
 */
public class ErrorManager implements ILogListener {

	public static final String REPORT_URL_PROPERTY = "com.elrovik.flower.errorreport.url";

	static int debugCounter;

	private static ErrorManager instance;

	private final File errorFile;
	private final String reportUrl;

	public ErrorManager(File errorFile, String reportUrl) {
		this.errorFile = errorFile;
		this.reportUrl = reportUrl;
	}

	public static synchronized ErrorManager getInstance() {
		if (instance == null) {
			File errorFile = Platform.getStateLocation(Platform.getBundle("com.elrovik.flower.mp")).append("errors").toFile();
			instance = new ErrorManager(errorFile, System.getProperty(REPORT_URL_PROPERTY, "http://127.0.0.1:9098/"));
		}
		return instance;
	}

	/**
	 * Stores the errors logged with an exception and asks the user to report them.
	 */
	public void logging(IStatus status, String plugin) {
		if (status.getSeverity() == IStatus.ERROR && status.getException() != null) {
			ErrorMessage message = new ErrorMessage(status.getException());
			store(message);
			if (PlatformUI.isWorkbenchRunning()) {
				PlatformUI.getWorkbench().getDisplay().asyncExec(new ErrorReportTask(this, status.getMessage(), message));
			}
		}
	}

	/**
	 * Lets the user report the stored errors.
	 */
	public void report() {
		PlatformUI.getWorkbench().getDisplay().asyncExec(new ErrorFileCheckTask(this));
	}

	public synchronized void store(ErrorMessage message) {
		List<ErrorMessage> messages = getErrorMessages();
		messages.add(message);
		errorFile.getParentFile().mkdirs();
		try (ObjectOutputStream output = new ObjectOutputStream(new FileOutputStream(errorFile))) {
			output.writeObject(messages);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	@SuppressWarnings("unchecked")
	public synchronized List<ErrorMessage> getErrorMessages() {
		if (!errorFile.exists()) {
			return new ArrayList<ErrorMessage>();
		}
		try (ObjectInputStream input = new ObjectInputStream(new FileInputStream(errorFile))) {
			return (List<ErrorMessage>) input.readObject();
		} catch (IOException | ClassNotFoundException e) {
			return new ArrayList<ErrorMessage>();
		}
	}

	static File getErrorFile(ErrorManager manager) {
		return manager.errorFile;
	}

	static void reportErrors(ErrorManager manager, List<ErrorMessage> messages) {
		for (ErrorMessage message : messages) {
			reportError(manager, message);
		}
	}

	/**
	 * Posts the text of the error.
	 * 
	 * @return the answer of the server, or <code>null</code> when the report could not be sent
	 */
	static String reportError(ErrorManager manager, ErrorMessage message) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(manager.reportUrl).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "text/plain; charset=UTF-8");
			try (OutputStream output = connection.getOutputStream()) {
				output.write(message.fullErrorText().getBytes(StandardCharsets.UTF_8));
			}
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			try (InputStream input = connection.getInputStream()) {
				return new String(input.readAllBytes(), StandardCharsets.UTF_8).trim();
			}
		} catch (IOException e) {
			return null;
		}
	}
}
