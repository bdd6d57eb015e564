package com.elrovik.flower.mp.ied;

/**
 * A text of the in-place editor that can't be applied; the title and message are shown to the user.
 */
public class EditorException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private String title;

	public EditorException(String title, String message) {
		super(message);
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
