/*
 * Finds the navigator view by its id through the plugin; instance is a shared object for callers.
 */
package com.elrovik.flower.mp.eclipse.navigator;

import com.elrovik.flower.mp.eclipse.EclipseFlowerMPPlugin;

import org.eclipse.ui.IViewPart;

/**
 * Finds the navigator view in the active page.
 */
public class NavigatorViewProvider {

	/**
	 * The id searched for by findView in the active page.
	 */
	public static final String VIEW_ID = "com.elrovik.flower.mp.eclipse.navigator";

	public static final NavigatorViewProvider instance = new NavigatorViewProvider();

	public IViewPart getView() {
		return EclipseFlowerMPPlugin.findView(VIEW_ID);
	}
}
