package com.elrovik.flower.mp.eclipse;

import org.eclipse.ui.application.WorkbenchAdvisor;

/**
 * Workbench advisor that has no initial perspective and opens no windows.
 */
class FlowerWorkbenchAdvisor extends WorkbenchAdvisor {
	final EclipseFlowerMPPlugin plugin;

	FlowerWorkbenchAdvisor(EclipseFlowerMPPlugin plugin) {
		super();
		this.plugin = plugin;
	}

	public String getInitialWindowPerspectiveId() {
		return null;
	}

	public boolean openWindows() {
		return false;
	}
}
