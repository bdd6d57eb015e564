/*
 * SWT key listener that asks its GlobalActionManager to refresh the global action handlers after
 * every key release, whatever the key.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;

class KeyReleasedListener extends KeyAdapter {
	
	final GlobalActionManager owner;
	
	KeyReleasedListener(GlobalActionManager owner) {
		this.owner = owner;
	}
	
	/**
	 * @see org.eclipse.swt.events.KeyListener#keyReleased(KeyEvent)
	 */
	public void keyReleased(KeyEvent e) {
		GlobalActionManager.refreshHandlers(owner);
	}
}
