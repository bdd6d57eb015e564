/*
 * Background thread whose only work is calling NativeDND.activate with true.
 */
package com.elrovik.flower.mp.eclipse.navigator;

final class ActivationThread extends Thread {
	@Override
	public void run() {
		NativeDND.activate(true);
	}
}
