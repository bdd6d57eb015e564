/*
 * Runnable that passes the saved Saveables to the SaveableListeners of the given CodeSyncManager,
 * in the order listenersOf returns them.
 */
package com.elrovik.flower.mp.eclipse;

import java.util.ArrayList;

import org.eclipse.ui.Saveable;

class SaveablesDispatcher implements Runnable {
	final Saveable[] saveables;
	final CodeSyncManager manager;

	SaveablesDispatcher(
			CodeSyncManager manager, Saveable[] saveables) {
		this.manager = manager;
		this.saveables = saveables;
	}

	public void run() {
		boolean debug = EclipseFlowerMPPlugin.debug;
		for (SaveableListener listener : CodeSyncManager.listenersOf(manager)) {
			listener.saveablesSaved(saveables);
			// With the plugin debug flag set, only the first listener is notified.
			if (debug)
				break;
		}
	}
}
