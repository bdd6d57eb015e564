/*
 * Wraps an ActionHost so that its update method can run wherever a Runnable is expected.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

class ActionHostRunnable implements Runnable {

	ActionHostRunnable(ActionHost handler) {
		target = handler;
	}

	public void run() {
		target.update();
	}

	final ActionHost target;
}
