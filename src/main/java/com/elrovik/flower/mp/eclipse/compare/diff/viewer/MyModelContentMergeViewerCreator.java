/*
 * Makes the compare framework create MyModelContentMergeViewer instead of the inherited viewer.
 */
package com.elrovik.flower.mp.eclipse.compare.diff.viewer;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Composite;

import org2.eclipse.emf.compare.ui.viewer.content.ModelContentMergeViewerCreator;

public class MyModelContentMergeViewerCreator extends ModelContentMergeViewerCreator {

	@Override
	public Viewer createViewer(Composite parent, CompareConfiguration mp) {
		// The parent and configuration are passed through unchanged.
		return new MyModelContentMergeViewer(parent, mp);
	}
}
