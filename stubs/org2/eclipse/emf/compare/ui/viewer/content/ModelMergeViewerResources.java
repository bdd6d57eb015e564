// Stand-in for the EMF Compare 1.x API (renamed org2), which no registry serves.
package org2.eclipse.emf.compare.ui.viewer.content;

import java.util.ListResourceBundle;

public class ModelMergeViewerResources extends ListResourceBundle {

	@Override
	protected Object[][] getContents() {
		return new Object[][] {
				{ ModelContentMergeViewer.COPY_DIFF_RIGHT_TO_LEFT + "label", "Copy Selected Changes from Right to Left" },
				{ ModelContentMergeViewer.COPY_DIFF_RIGHT_TO_LEFT + "tooltip", "Copy Selected Changes from Right to Left" } };
	}
}
