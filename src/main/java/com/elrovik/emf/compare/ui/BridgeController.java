package com.elrovik.emf.compare.ui;

import java.util.List;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

import com.elrovik.emf.compare.diff.DiffElement;

/**
 * Keeps the sides of the compare viewer together: a difference selected on one side is
 * selected on all, and the lines between them follow the scrolling.
 */
public class BridgeController extends SelectionAdapter {

	private final CompareConstants viewer;

	private final CompareTreeViewer[] parts;

	public BridgeController(CompareConstants viewer, CompareTreeViewer[] parts) {
		this.viewer = viewer;
		this.parts = parts;
	}

	public void updateSelection(List<DiffElement> differences) {
		for (CompareTreeViewer part : parts) {
			part.applySelection(differences);
		}
		viewer.refreshLayout();
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		viewer.refreshLayout();
	}
}
