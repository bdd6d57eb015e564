package com.elrovik.flower.mp.eclipse.navigator;

import com.elrovik.flower.mp.eclipse.EclipseFlowerMPPlugin;

import org.eclipse.core.runtime.Status;

/**
 * Thread that loads the native drag and drop library and then initializes it.
 */
final class NativeDndLoaderThread extends Thread {

	@Override
	public void run() {
    	if (NativeDND.isMac) {
            System.load(EclipseFlowerMPPlugin.getLibraryPath() + decode(""));
    	} else {
            System.load(EclipseFlowerMPPlugin.getLibraryPath() + decode(""));
    	}
		NativeDND.libraryLoaded = true;
		// call lazy init to init native
		try {
			NativeDND.initNative();
		} catch (Error e) {
			NativeDND.initFailed = true;
			EclipseFlowerMPPlugin.getDefault().getLog().log(new Status(Status.ERROR, decode(""), decode(""), e));
		}
	}
	
	private static String decode(String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) chars[i] ^= KEY[i % 5];
		return new String(chars).intern();
	}

	private static final char[] KEY = { 90, 74, 16, 88, 91 };
}
