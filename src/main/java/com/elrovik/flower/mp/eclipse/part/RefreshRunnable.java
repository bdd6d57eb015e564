package com.elrovik.flower.mp.eclipse.part;

/** 
 * Refreshes the actions of the given handler
 */
class RefreshRunnable implements Runnable {
	final ActionBarsHandler handler;

	RefreshRunnable(ActionBarsHandler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void run() {
		ActionBarsHandler.refreshActions(handler);
	}
}
