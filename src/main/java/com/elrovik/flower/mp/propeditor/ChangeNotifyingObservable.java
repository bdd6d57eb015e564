/*
 * An Observable that marks itself changed before each notifyObservers call, so observers are
 * notified every time; it keeps a reference to its owning PropertiesEditor.
 */
package com.elrovik.flower.mp.propeditor;

import java.util.Observable;

class ChangeNotifyingObservable extends Observable {
	final PropertiesEditor owner;
		
	ChangeNotifyingObservable(PropertiesEditor owner) {
		this.owner = owner;
	}

	@Override
	public void notifyObservers() {
		setChanged();
		super.notifyObservers();
	}
}
