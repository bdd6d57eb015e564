/*
 * On every mouse-up, asks the owning GlobalActionManager to refresh its handlers, so enablement
 * can follow a selection changed with the mouse.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;

class TextMouseUpListener extends MouseAdapter {
	final private GlobalActionManager owner;
	
	TextMouseUpListener(GlobalActionManager owner) {
		this.owner = owner;
	}

	@Override
	public void mouseUp(MouseEvent event) {
		GlobalActionManager.refreshHandlers(owner);
	}
}
