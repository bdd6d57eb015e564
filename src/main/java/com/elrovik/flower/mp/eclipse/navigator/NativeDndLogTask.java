/*
 * Thread that, for mode 1, writes an error status to the plugin log and returns.
 */
package com.elrovik.flower.mp.eclipse.navigator;

import com.elrovik.flower.mp.eclipse.EclipseFlowerMPPlugin;

import org.eclipse.core.runtime.Status;

final class NativeDndLogTask extends Thread {
	
	/**
	 * Fixed at construction and read only by run.
	 */
	final int mode;
	
	NativeDndLogTask(int mode) {
		this.mode = mode;
	}
	
	@Override
	public void run() {
		switch (mode) {
		case 1:
			EclipseFlowerMPPlugin.getDefault().getLog().log(new Status(Status.ERROR, decode(""), decode("")));
			return;
		// Any mode other than 1 makes run throw IllegalArgumentException, with the mode appended
		// to its message.
		default:
			throw new IllegalArgumentException(decode("") + mode);
		}
	}

	private static String decode(String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) chars[i] ^= KEY[i % 5];
		return new String(chars).intern();
	}

	private static final char[] KEY = { 89, 41, 86, 107, 27 };

}
