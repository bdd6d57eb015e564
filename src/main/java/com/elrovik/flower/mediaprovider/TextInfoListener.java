/*
 * Receives text to show and a busy flag to reflect.
 */
package com.elrovik.flower.mediaprovider;

public interface TextInfoListener {
	void showText(String text);

	void setBusy(boolean busy);
}
