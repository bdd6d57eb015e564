package com.elrovik.flower.mp.metamodel.codesync;

/**
 * An exception to be thrown when any synchronization errors occur during code-model
 * sync operations.
 */
public class CodeSyncException extends Exception {

	private static final long serialVersionUID = 3099190006642931442L;
	private int code = 0;
	public static boolean busy = false;

	public CodeSyncException() {
	}

	public CodeSyncException(String message, Throwable cause) {
		super(message, cause);
	}

	public CodeSyncException(String message) {
		super(message);
	}

	public CodeSyncException(Throwable cause) {
		super(cause);
	}
	
	public CodeSyncException(String message, int errorCode) {
		super(message);
		this.code = errorCode;
	}
	
	public int getCode() {
		return code;
	}

}
