package com.elrovik.flower.mp.eclipse.navigator;

import org.eclipse.core.runtime.Platform;

/**
 * The native drag of navigator elements onto the diagram in the editor's browser. Its library is
 * loaded in a thread of its own; when it cannot be loaded or initialized, {@link #initFailed} is set,
 * the failure is logged and there is no native drag.
 */
public class NativeDND {

	public static boolean isMac = Platform.OS_MACOSX.equals(Platform.getOS());
	public static boolean libraryLoaded;
	public static boolean initFailed;

	public static native void initNative();

	public static void activate() {
		activate(false);
	}

	/**
	 * Loads the library unless it is loaded or failed to load.
	 * @param wait whether to wait for the load to end
	 */
	public static void activate(boolean wait) {
		if (libraryLoaded || initFailed) {
			return;
		}
		Thread task = new NativeDndInitTask();
		task.start();
		if (wait) {
			try {
				task.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	/**
	 * 2 loads the library; any other mode is passed to the log task.
	 */
	static void dispatch(int mode) {
		if (mode != 2) {
			new NativeDndLogTask(mode).run();
			return;
		}
		try {
			new NativeDndLoaderThread().run();
		} catch (UnsatisfiedLinkError e) {
			initFailed = true;
			dispatch(1);
		}
	}
}
