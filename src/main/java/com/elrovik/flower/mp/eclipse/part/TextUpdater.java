/*
 * Runnable that replaces the contents of the property view's text widget, using an empty string
 * for null.
 */
package com.elrovik.flower.mp.eclipse.part;

class TextUpdater implements Runnable {

	final PartSyncCallbacks callbacks;

	final String text;

	TextUpdater(final PartSyncCallbacks callbacks, final String text) {
		this.callbacks = callbacks;
		this.text = text;
	}

	public void run() {
		PropertyViewPart.getText(callbacks.part).setText(text != null ? text : "");
	}

}
