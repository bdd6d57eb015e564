/*
 * Compare editor input that builds the code sync compare for one element. prepareInput readies the
 * shared CodeSyncManager and wraps the element in a CompareInput. createContents then lays out the
 * difference tree above the merge viewer and feeds both the same compare result, so prepareInput
 * must have run first. The two viewer fields are package-visible and are filled in by
 * createContents.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.CompareViewerPane;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;

/**
 * The code sync compare of a code sync element with the model: the tree of the differences
 * above the code sync and model trees, and a button that closes the dialog.
 */
public class CompareEditorHost extends CompareEditorInput {

	private final CodeSyncElement rootElement;

	Viewer structureViewer;

	Viewer contentViewer;

	public CompareEditorHost(CodeSyncElement rootElement) {
		super(new CompareConfiguration());
		this.rootElement = rootElement;
	}

	@Override
	protected Object prepareInput(IProgressMonitor monitor) {
		// The manager's editing context is replaced only when one is found for the element;
		// otherwise the one set earlier stays.
		EditingContext editingContext = EditingContext.getEditingContext(rootElement);
		if (editingContext != null) {
			CodeSyncManager.getInstance().setEditingContext(editingContext);
		}
		// An action source is made once and reused by later compares; DifferenceTreeViewer reads
		// it from the manager in its constructor, so it must exist before createContents runs.
		if (CodeSyncManager.getInstance().getActionSource() == null) {
			CodeSyncManager.getInstance().setActionSource(new ActionSource());
		}
		CompareInput input = new CompareInput(rootElement);
		input.addCompareInputChangeListener(new InputChangeListener(this));
		return input;
	}

	@Override
	public Control createContents(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		SashForm sash = new SashForm(composite, SWT.VERTICAL);
		sash.setLayoutData(new GridData(GridData.FILL_BOTH));
		structureViewer = new DifferenceTreeViewer(sash, getCompareConfiguration());
		CompareViewerPane pane = new CompareViewerPane(sash, SWT.BORDER);
		contentViewer = new CodeSyncContentMergeViewer(pane, getCompareConfiguration());
		pane.setContent(contentViewer.getControl());
		// Weights 1 and 3 give the difference tree a quarter of the height and the merge pane
		// three quarters.
		sash.setWeights(new int[] { 1, 3 });
		// The viewer is registered before any input is set, so the manager can hand it to actions
		// such as NavigateAction, which casts it back to CodeSyncContentMergeViewer.
		CodeSyncManager.getInstance().setViewer(contentViewer);
		structureViewer.setInput(getCompareResult());
		contentViewer.setInput(getCompareResult());
		Button close = new Button(composite, SWT.PUSH);
		close.setText(IDialogConstants.CLOSE_LABEL);
		close.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		close.addSelectionListener(new CloseShellSelectionListener(this, close));
		return composite;
	}
}
