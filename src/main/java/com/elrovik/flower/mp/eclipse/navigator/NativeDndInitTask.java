/*
 * Thread whose run only calls NativeDND.dispatch with the code 2.
 */
package com.elrovik.flower.mp.eclipse.navigator;

final class NativeDndInitTask extends Thread {
	
	@Override
	public void run() {
		NativeDND.dispatch(2);
	}
}
