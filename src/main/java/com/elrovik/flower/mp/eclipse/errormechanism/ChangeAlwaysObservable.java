/*
 * Observable whose notifyObservers always marks itself changed first, so every call reaches the
 * observers; it keeps a reference to its owning ErrorCellModifier.
 */
package com.elrovik.flower.mp.eclipse.errormechanism;

import java.util.Observable;

/**
 * Marks itself as changed before every notification.
 */
class ChangeAlwaysObservable extends Observable {
	final ErrorCellModifier owner;
	ChangeAlwaysObservable(final ErrorCellModifier owner) {
		this.owner = owner;
	}
	@Override
	public void notifyObservers(final Object arg) {
		// Without this, java.util.Observable skips notification unless setChanged was called since
		// the last notify.
		setChanged();
		super.notifyObservers(arg);
	}
}
