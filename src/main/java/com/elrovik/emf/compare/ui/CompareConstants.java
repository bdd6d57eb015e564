/*
 * Lays out three tree sides, left, right and ancestor, around a center canvas and keeps them in
 * step through one BridgeController. Plain compare inputs are first loaded into a
 * ResourceCompareInput. The base viewer then calls updateContent and the resize methods, and these
 * end in refreshLayout, which redraws the canvas and every tree page. The sides read the
 * difference list through getDifferences.
 */
package com.elrovik.emf.compare.ui;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.contentmergeviewer.ContentMergeViewer;
import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

import com.elrovik.emf.compare.EMFComparePlugin;
import com.elrovik.emf.compare.diff.DiffElement;

/**
 * The model compare viewer: the models of the left and right side as trees, with the lines
 * between the items of their differences in the center. An input that is not loaded yet is
 * loaded through {@link ResourceCompareInput}.
 */
public class CompareConstants extends ContentMergeViewer {

	/**
	 * Width in pixels between the left and right trees, where the canvas is placed.
	 */
	private static final int CENTER_WIDTH = 32;

	protected CompareConfiguration compareConfiguration;

	/**
	 * Null unless a subclass sets it, for instance in createSidePanel; the constructor adds it and
	 * handleDispose removes it.
	 */
	protected IPropertyChangeListener diffPropertyListener;

	protected Canvas canvas;

	protected CompareTreeViewer leftPart, rightPart, ancestorPart;

	protected BridgeController bridgeController;

	/**
	 * Starts empty and is replaced, not copied, by setDifferences.
	 */
	protected List<DiffElement> differences = new ArrayList<DiffElement>();

	/**
	 * Empty until createControls runs, so an earlier refreshLayout redraws only the canvas.
	 */
	private CompareTreeViewer[] treeViewers = new CompareTreeViewer[0];

	public CompareConstants(Composite parent, CompareConfiguration configuration) {
		super(SWT.NONE, null, configuration);
		compareConfiguration = configuration;
		// The provider and side panel come before buildControl, which creates the trees and
		// canvas, so createSidePanel cannot use them yet.
		initContentProvider();
		createSidePanel();
		if (diffPropertyListener != null) {
			compareConfiguration.addPropertyChangeListener(diffPropertyListener);
		}
		buildControl(parent);
	}

	protected void initContentProvider() {
		setContentProvider(new CompareContentProvider(compareConfiguration));
	}

	protected void createSidePanel() {
	}

	@Override
	public CompareConfiguration getCompareConfiguration() {
		return super.getCompareConfiguration();
	}

	public ToolBarManager getToolBarManager() {
		return (ToolBarManager) getToolBarManager(getControl().getParent());
	}

	@Override
	public void setInput(Object input) {
		// Only compare inputs that are not loaded yet get loaded. If loading fails or returns
		// false, the original input is passed on and the error is logged as a warning; a null
		// message is logged as the text null.
		if (input instanceof ICompareInput && !(input instanceof AbstractCompareInput)) {
			ResourceCompareInput loaded = new ResourceCompareInput();
			try {
				if (loaded.load((ICompareInput) input)) {
					input = loaded;
				}
			} catch (Exception e) {
				EMFComparePlugin.log(String.valueOf(e.getMessage()), false);
			}
		}
		super.setInput(input);
	}

	@Override
	protected void createControls(Composite composite) {
		// Modes 1, 2 and 3 mark the left, right and ancestor sides.
		leftPart = new CompareTreeViewer(this, composite, 1);
		rightPart = new CompareTreeViewer(this, composite, 2);
		ancestorPart = new CompareTreeViewer(this, composite, 3);
		bridgeController = new BridgeController(this, new CompareTreeViewer[] {leftPart, rightPart, ancestorPart});
		setTreeViewers(new CompareTreeViewer[] {leftPart, rightPart, ancestorPart});
		connectTreeViewers(new CompareTreeViewer[] {leftPart, rightPart, ancestorPart});
	}

	protected void setTreeViewers(CompareTreeViewer[] viewers) {
		treeViewers = viewers;
	}

	/**
	 * Joins the parts that have no bridge controller yet to this viewer's.
	 */
	protected void connectTreeViewers(CompareTreeViewer[] viewers) {
		// A part that already has a controller keeps it; the rest get this viewer's controller,
		// which also hooks their scroll bars.
		for (CompareTreeViewer viewer : viewers) {
			if (viewer.getBridgeController() == null) {
				viewer.setBridgeController(bridgeController);
			}
		}
	}

	public Canvas getCanvas() {
		// Created on first call as a child of the viewer's control; once that control is disposed,
		// the call returns the existing canvas, or null if none was created.
		if (canvas == null && !getControl().isDisposed()) {
			canvas = new Canvas((Composite) getControl(), SWT.NONE);
		}
		return canvas;
	}

	@Override
	protected Control createCenterControl(Composite parent) {
		return getCanvas();
	}

	@Override
	protected int getCenterWidth() {
		return CENTER_WIDTH;
	}

	public void refreshLayout() {
		if (canvas != null && !canvas.isDisposed()) {
			canvas.redraw();
		}
		for (CompareTreeViewer viewer : treeViewers) {
			for (CompareTreePage page : viewer.items) {
				page.getTree().redraw();
			}
		}
	}

	protected List<DiffElement> getDifferences() {
		return differences;
	}

	protected void setDifferences(List<DiffElement> differences) {
		this.differences = differences;
		refreshLayout();
	}

	@Override
	protected void handleResizeAncestor(int x, int y, int width, int height) {
		// The ancestor side shows only when it has both width and height.
		ancestorPart.getControl().setVisible(width > 0 && height > 0);
		ancestorPart.getControl().setBounds(x, y, width, height);
	}

	@Override
	protected void handleResizeLeftRight(int x, int y, int leftWidth, int centerWidth, int rightWidth, int height) {
		leftPart.getControl().setBounds(x, y, leftWidth, height);
		// The right side starts after the left tree and the center; for example, x 0, left 200 and
		// center 32 place it at 232.
		rightPart.getControl().setBounds(x + leftWidth + centerWidth, y, rightWidth, height);
		refreshLayout();
	}

	@Override
	protected void updateContent(Object ancestor, Object left, Object right) {
		// A side given the same input again refreshes instead of rebuilding its tree.
		leftPart.setInput(left);
		rightPart.setInput(right);
		ancestorPart.setInput(ancestor);
		refreshLayout();
	}

	@Override
	protected void copy(boolean leftToRight) {
	}

	@Override
	protected byte[] getContents(boolean left) {
		// Saves the left or right resource with default options and returns its bytes; the result
		// is null when the input is not loaded, the resource is missing or saving fails.
		Object input = getInput();
		if (input instanceof AbstractCompareInput) {
			Resource resource = left ? ((AbstractCompareInput) input).getLeftResource() : ((AbstractCompareInput) input).getRightResource();
			if (resource != null) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				try {
					resource.save(out, null);
				} catch (IOException e) {
					EMFComparePlugin.log(e.getMessage(), false);
					return null;
				}
				return out.toByteArray();
			}
		}
		return null;
	}

	@Override
	protected void handleDispose(DisposeEvent event) {
		if (diffPropertyListener != null) {
			compareConfiguration.removePropertyChangeListener(diffPropertyListener);
		}
		super.handleDispose(event);
	}
}
