/*
 * For events of type 2008 only, calls NativeDND.activate() when
 * EclipseCursorHelper.isActivationNeeded returns true; all other event types are ignored.
 */
package com.elrovik.flower.mp.eclipse.navigator;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

class ShellActivateListener implements Listener {

	final EclipseCursorHelper navigator;
	
	ShellActivateListener(EclipseCursorHelper arg0) {

		navigator = arg0;
	}

	@Override
	public void handleEvent(Event arg0) {
		if (arg0.type == 2008) {
			boolean disposed = EclipseCursorHelper.isActivationNeeded();
			if (disposed) {
				NativeDND.activate();
			}
		}
	}
}
