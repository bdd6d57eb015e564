/*
 * Refreshes one table row: the argument passed to notifyObservers is the changed element, and
 * update with null properties relabels all of its columns.
 */
package com.elrovik.flower.mp.eclipse.errormechanism;

import java.util.Observable;
import java.util.Observer;

/**
 * Updates the changed element in the table viewer.
 * 
 */
class ErrorTableObserver implements Observer {
	
	final ErrorTablePanel errorTable;

	ErrorTableObserver(final ErrorTablePanel errorTable) {
		this.errorTable = errorTable;
	}

	public void update(final Observable o, final Object arg) {
		ErrorTablePanel.viewerOf(errorTable).update(arg, null);
	}
}
