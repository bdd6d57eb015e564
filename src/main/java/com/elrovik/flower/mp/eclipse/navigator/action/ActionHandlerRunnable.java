/*
 * Wraps an ActionHandler so that its handle method can run wherever a Runnable is expected.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

class ActionHandlerRunnable implements Runnable {

	ActionHandlerRunnable(ActionHandler handler) {
		target = handler;
	}

	public void run() {
		target.handle();
	}

	final ActionHandler target;
}
