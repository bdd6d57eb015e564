/*
 * Runnable that finds the common navigator view through the plugin, collapses each listed file
 * fully, then refreshes each file. The view and its viewer are looked up again on every run, and
 * if either is absent nothing happens.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.eclipse.EclipseFlowerMPPlugin;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.ui.navigator.CommonNavigator;

class CollapseRefreshTask implements Runnable {
	
	final NavigatorActionGroup owner;
	final ArrayList files;

	CollapseRefreshTask(NavigatorActionGroup owner, ArrayList files) {
		this.owner = owner;
		this.files = files;
	}
	
	private static final String pluginKey = "";
	
	/**
	 * Fully collapses the given files in the navigator view and refreshes them.
	 */
	public void run() {
		CommonNavigator navigator = (CommonNavigator)EclipseFlowerMPPlugin.findView(pluginKey);
		if (navigator == null) 
			return;
		if (navigator.getCommonViewer() != null) {
			for (Iterator i = files.iterator(); i.hasNext();) {
				// Each element must be an IFile; any other type throws ClassCastException before
				// any refresh runs.
				navigator.getCommonViewer().collapseToLevel(
						(IFile)i.next(), 
						-1); // all levels
			}
			for (Object file : files)
				navigator.getCommonViewer().refresh(file);
		}
	}
}
