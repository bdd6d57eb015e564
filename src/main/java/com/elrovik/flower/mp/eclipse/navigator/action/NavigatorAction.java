package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mediaprovider.FlowerAction;

/**
 * Operations of an action displayed in the navigator.
 */
public interface NavigatorAction {
	public boolean isEnabled();
	public void setHandler(NavigatorContext handler);
	public FlowerAction getFlowerAction();
	public boolean isActive();
}
