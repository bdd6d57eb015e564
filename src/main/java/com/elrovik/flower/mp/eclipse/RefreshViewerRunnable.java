package com.elrovik.flower.mp.eclipse;

import org.eclipse.ui.navigator.CommonNavigator;

/**
 * Refreshes the common viewer of the view with the given id.
 * 
 */
final class RefreshViewerRunnable implements Runnable {
final String viewId;

	/**
	 * 
	 * @param viewId
	 *            the viewID
	 */
	RefreshViewerRunnable(String viewId) {
		this.viewId = viewId;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		boolean debug = DebugFlags.DEBUG;
		CommonNavigator navigator = (CommonNavigator) EclipseFlowerMPPlugin.findView(viewId);
		try {
			if (debug || navigator != null)
				try {
					try {
						if (debug || navigator.getCommonViewer() != null)
							navigator.getCommonViewer().refresh(null, true);
					} catch (RuntimeException e) {
						throw e;
					}
				} catch (RuntimeException e) {
					throw e;
				}
		} catch (RuntimeException e) {
			throw e;
		}
	}

}
