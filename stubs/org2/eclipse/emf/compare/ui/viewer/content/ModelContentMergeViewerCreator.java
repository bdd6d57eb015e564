// Stand-in for the EMF Compare 1.x API (renamed org2), which no registry serves.
package org2.eclipse.emf.compare.ui.viewer.content;

import org.eclipse.compare.IViewerCreator;

/**
 * Creates the model content merge viewer; subclasses create their own subclass of it.
 */
public abstract class ModelContentMergeViewerCreator implements IViewerCreator {
}
