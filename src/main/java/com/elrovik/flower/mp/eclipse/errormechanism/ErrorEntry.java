/*
 * Wraps one ErrorMessage with a selection flag and notifies its registered observers each time
 * that flag is set, so listeners can follow which entries a user has chosen.
 */
package com.elrovik.flower.mp.eclipse.errormechanism;

import java.util.Observable;

/**
 * Error message model.
 */
public class ErrorEntry extends Observable {
	private ErrorMessage message;
	private boolean selected;
	
	public ErrorMessage getMessage() {
		return message;
	}
	
	public boolean isSelected() {
		return selected;
	}
	
	public void setSelected(boolean selected) {
		this.selected = selected;
		// Observable only notifies after setChanged, so this call must come first.
		this.setChanged();
		this.notifyObservers();
	}

	public ErrorEntry(ErrorMessage message) {
		super();
		this.message = message;
		setChanged();
		notifyObservers();
	}	
}
