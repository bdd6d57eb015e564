/*
 * A Runnable that refreshes a structured viewer, either wholly or from one element down, updating
 * labels or not as requested.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.jface.viewers.StructuredViewer;

class ViewerRefreshRunnable implements Runnable {
	final StructuredViewer viewer;
	final Object element;
	final boolean updateLabels;

	ViewerRefreshRunnable(StructuredViewer viewer, Object element, boolean updateLabels) {
		this.viewer = viewer;
		this.element = element;
		this.updateLabels = updateLabels;
	}

	public void run() {
		// Does nothing if the viewer's control was disposed before the runnable ran.
		if (viewer.getControl().isDisposed()) {
			return;
		}
		// A null element means the whole viewer is refreshed.
		if (element == null) {
			viewer.refresh(updateLabels);
		} else {
			viewer.refresh(element, updateLabels);
		}
	}
}
