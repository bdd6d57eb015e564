/*
 * Holds the structured viewer passed at construction; the package-level static getTarget is the
 * only member here that reads it back.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.jface.viewers.StructuredViewer;

/**
 * The viewer that shows the copied files.
 */
public class ViewSynchronizer {
	private StructuredViewer target;

	public ViewSynchronizer(StructuredViewer target) {
		this.target = target;
	}

	static StructuredViewer getTarget(ViewSynchronizer synchronizer) {
		return synchronizer.target;
	}
}
