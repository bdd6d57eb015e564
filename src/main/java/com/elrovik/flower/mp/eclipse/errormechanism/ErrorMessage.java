package com.elrovik.flower.mp.eclipse.errormechanism;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;

/**
 * An error kept for a report: the stack trace of the exception and the comment the user adds.
 */
public class ErrorMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String stackTrace;
	private String userComment;

	public ErrorMessage(Throwable throwable) {
		StringWriter writer = new StringWriter();
		throwable.printStackTrace(new PrintWriter(writer));
		stackTrace = writer.toString();
	}

	public String getStackTrace() {
		return stackTrace;
	}

	public void setUserComment(String userComment) {
		this.userComment = userComment;
	}

	/**
	 * @return the user's comment, if any, followed by the stack trace
	 */
	public String fullErrorText() {
		if (userComment == null || userComment.length() == 0) {
			return stackTrace;
		}
		return userComment + System.lineSeparator() + stackTrace;
	}
}
