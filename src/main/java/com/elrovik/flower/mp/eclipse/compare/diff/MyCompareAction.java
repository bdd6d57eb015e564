/*
 * Action that matches and diffs two EMF resources with the custom engines and opens the result in
 * a compare editor with the custom model merge viewer. As an adapter factory, it loads both
 * resources from a compare input and returns the same kind of result. Each comparison records its
 * action in a static field, which lets runAgainInverted repeat the last one with local and remote
 * swapped.
 */
package com.elrovik.flower.mp.eclipse.compare.diff;

import com.elrovik.emf.compare.EMFComparePlugin;
import com.elrovik.emf.compare.ui.ResourceCompareInput;
import com.elrovik.flower.mp.eclipse.compare.diff.engines.MyGenericDiffEngine;
import com.elrovik.flower.mp.eclipse.compare.diff.engines.MyGenericMatchEngine;
import com.elrovik.flower.mp.eclipse.compare.diff.viewer.MyModelContentMergeViewerCreator;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.CompareUI;
import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Composite;

import org2.eclipse.emf.compare.diff.metamodel.DiffModel;
import org2.eclipse.emf.compare.match.metamodel.MatchModel;
import org2.eclipse.emf.compare.ui.ModelCompareInput;

/**
 * Compares a local model (left, editable) with a remote one (right) and opens the merge viewer; the last
 * comparison can be run again with the two sides swapped. As adapter factory it compares the file
 * revisions the compare framework hands the merge viewer.
 */
public class MyCompareAction extends Action implements IAdapterFactory {

	/**
	 * Set by compare, so it refers to the last action that compared, including actions made inside
	 * getAdapter.
	 */
	private static MyCompareAction lastAction;

	private final Resource local;

	private final Resource remote;

	public MyCompareAction(Resource local, Resource remote) {
		this.local = local;
		this.remote = remote;
	}

	public MyCompareAction() {
		this(null, null);
	}

	private ModelCompareInput compare() {
		lastAction = this;
		// Matching comes first because the diff engine works from the match model.
		MatchModel match = new MyGenericMatchEngine().resourceMatch(local, remote);
		DiffModel diff = new MyGenericDiffEngine().doDiff(match);
		return new ModelCompareInput(match, diff);
	}

	@Override
	public <T> T getAdapter(Object adaptableObject, Class<T> adapterType) {
		ResourceCompareInput loaded = new ResourceCompareInput();
		try {
			// A false load or any exception yields null; an exception's message is logged first.
			if (!loaded.load((ICompareInput) adaptableObject)) {
				return null;
			}
		} catch (Exception e) {
			EMFComparePlugin.log(String.valueOf(e.getMessage()), false);
			return null;
		}
		// Class.cast throws ClassCastException if adapterType is not ModelCompareInput or one of
		// its supertypes.
		return adapterType.cast(new MyCompareAction(loaded.getLeftResource(), loaded.getRightResource()).compare());
	}

	@Override
	public Class<?>[] getAdapterList() {
		return new Class<?>[] {ModelCompareInput.class};
	}

	@Override
	public void run() {
		final ModelCompareInput input = compare();
		CompareConfiguration configuration = new CompareConfiguration();
		// Only the local side may be edited.
		configuration.setLeftEditable(true);
		configuration.setRightEditable(false);
		CompareEditorInput editorInput = new CompareEditorInput(configuration) {
			@Override
			protected Object prepareInput(IProgressMonitor monitor) {
				// Returns the comparison computed up front, so the monitor sees no work.
				return input;
			}

			@Override
			public Viewer findContentViewer(Viewer oldViewer, ICompareInput in, Composite parent) {
				// A new custom merge viewer is made on each call, whatever the input.
				return new MyModelContentMergeViewerCreator().createViewer(parent, getCompareConfiguration());
			}
		};
		// The title is the last segment of the local resource's URI, so run needs a local
		// resource.
		editorInput.setTitle(local.getURI().lastSegment());
		CompareUI.openCompareEditor(editorInput);
	}

	public static void runAgainInverted() {
		if (lastAction != null) {
			// Swaps the resources, so the former remote becomes the editable left side.
			new MyCompareAction(lastAction.remote, lastAction.local).run();
		}
	}
}
