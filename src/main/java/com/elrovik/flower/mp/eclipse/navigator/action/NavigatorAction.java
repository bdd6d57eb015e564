package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mediaprovider.FlowerAction;

/**
 * Operations of an action displayed in the navigator.
 */
public interface NavigatorAction {
	public boolean isEnabled();
	public void setHandler(Expression handler);
	public FlowerAction disposeResources();
	public boolean isActive();
}
