package com.elrovik.emf.compare.ui;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareViewerPane;
import org.eclipse.ltk.ui.refactoring.ChangePreviewViewerInput;
import org.eclipse.ltk.ui.refactoring.IChangePreviewViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A Refactoring {@link IChangePreviewViewer} that shows a comparison in a {@link CompareViewerPane}.
 * Programmers must provide a {@link ChangeWrapper} as the {@link ChangePreviewViewerInput#getChange()}
 * value upon calling {@link CompareChangePreviewViewer#setInput(ChangePreviewViewerInput)}.
 * The viewer's input is obtained from the change using 
 * {@link ChangeWrapper#getInput()}.
 */
public class CompareChangePreviewViewer implements IChangePreviewViewer {
	
	private CompareConstants viewer;
	private CompareViewerPane pane;

	public void createControl(Composite parent) {
		CompareConfiguration compareConfiguration = new CompareConfiguration();
		pane = new CompareViewerPane(parent, SWT.NULL);
		viewer = new CompareConstants(pane, compareConfiguration);
		pane.setContent(viewer.getControl());
	}

	public Control getControl() {
		return pane;
	}

	public void setInput(ChangePreviewViewerInput input) {
		ChangeWrapper wrapper = (ChangeWrapper) input.getChange();
		viewer.setInput(wrapper.getInput());
	}

}
