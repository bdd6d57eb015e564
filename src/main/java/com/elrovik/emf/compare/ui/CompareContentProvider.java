/*
 * Supplies a merge viewer with the three sides of a comparison and passes labels, images and
 * editability through to the CompareConfiguration. Content comes from the loaded EMF resources
 * when the input is an AbstractCompareInput, from the typed elements of a plain ICompareInput
 * otherwise, and is null for anything else. Saving writes a side's EMF resource back to its own
 * URI rather than using the byte array the framework hands over.
 */
package com.elrovik.emf.compare.ui;

import com.elrovik.emf.compare.EMFComparePlugin;

import java.io.IOException;
import java.util.Collections;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.contentmergeviewer.IMergeViewerContentProvider;
import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;

public class CompareContentProvider implements IMergeViewerContentProvider {

	private final CompareConfiguration configuration;

	public CompareContentProvider(CompareConfiguration configuration) {
		this.configuration = configuration;
	}

	@Override
	public Object getAncestorContent(Object input) {
		// Checked before ICompareInput so that a loaded model input yields its ancestor Resource,
		// which is null when load() set no ancestor.
		if(input instanceof AbstractCompareInput) {
			return ((AbstractCompareInput)input).getAncestorResource();
		}
		if(input instanceof ICompareInput) {
			return ((ICompareInput)input).getAncestor();
		}
		return null;
	}

	@Override
	public Image getAncestorImage(Object input) {
		return configuration.getAncestorImage(input);
	}

	@Override
	public String getAncestorLabel(Object input) {
		return configuration.getAncestorLabel(input);
	}

	@Override
	public Object getLeftContent(Object input) {
		if(input instanceof AbstractCompareInput) {
			return ((AbstractCompareInput)input).getLeftResource();
		}
		if(input instanceof ICompareInput) {
			return ((ICompareInput)input).getLeft();
		}
		return null;
	}

	@Override
	public Image getLeftImage(Object input) {
		return configuration.getLeftImage(input);
	}

	@Override
	public String getLeftLabel(Object input) {
		return configuration.getLeftLabel(input);
	}

	@Override
	public Object getRightContent(Object input) {
		if(input instanceof AbstractCompareInput) {
				return ((AbstractCompareInput)input).getRightResource();
		}
		if(input instanceof ICompareInput) {
			return ((ICompareInput)input).getRight();
		}
		return null;
	}

	@Override
	public Image getRightImage(Object input) {
		return configuration.getRightImage(input);
	}

	@Override
	public String getRightLabel(Object input) {
		return configuration.getRightLabel(input);
	}

	@Override
	public boolean isLeftEditable(Object input) {
		// Editability depends only on the configuration; the input is not consulted.
		return configuration.isLeftEditable();
	}

	@Override
	public boolean isRightEditable(Object input) {
		return configuration.isRightEditable();
	}

	@Override
	public void saveLeftContent(Object input, byte[] bytes) {
		if(input instanceof AbstractCompareInput) {
			Resource resource = ((AbstractCompareInput)input).getLeftResource();
			// With no resource loaded for this side there is nothing to save, so the call returns
			// silently.
			if(resource == null) {
				return;
			}
			try {
				// Saves with an empty option map, so the resource's own URI and default
				// serialization apply; the bytes argument plays no part.
				resource.save(Collections.EMPTY_MAP);
			} catch(IOException e) {
				// A failed save is logged and rethrown unchecked as WrappedException, because the
				// interface method declares no checked exceptions.
				EMFComparePlugin.log(e.getMessage(), false);
				throw new WrappedException(e);
			}
		}
	}

	@Override
	public void saveRightContent(Object input, byte[] bytes) {
		if(input instanceof AbstractCompareInput) {
			Resource resource = ((AbstractCompareInput)input).getRightResource();
			if(resource == null) {
				return;
			}
			try {
				resource.save(Collections.EMPTY_MAP);
			} catch(IOException e) {
				EMFComparePlugin.log(e.getMessage(), false);
				throw new WrappedException(e);
			}
		}
	}

	@Override
	public boolean showAncestor(Object input) {
		// The ancestor pane is shown only for ICompareInput objects, whatever getAncestorContent
		// would return for them.
		return input instanceof ICompareInput;
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	@Override
	public void dispose() {
	}
}
