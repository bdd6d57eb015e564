/*
 * Draws the middle column of the compare viewer with double buffering: each paint renders into an
 * off-screen image sized to the client area, clears it, lets the subclass draw through
 * paintDifferences, then copies the whole image to the screen in one step. Subclasses use
 * collectDifferences and drawConnection to join the tree items of a difference across the two
 * sides.
 */
package com.elrovik.emf.compare.ui;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TreeItem;

import com.elrovik.emf.compare.diff.DiffElement;

/**
 * The center of the compare viewer: draws, through an image buffer, the lines between the
 * items of a difference on the left and on the right side.
 */
public abstract class ImageCanvas extends Canvas implements PaintListener {

	/**
	 * Off-screen buffer, reused across paints while the client area keeps its size.
	 */
	Image image;

	public ImageCanvas(Composite parent) {
		super(parent, SWT.NO_BACKGROUND);
		addPaintListener(this);
		addDisposeListener(new PaintListenerRemover(this, this));
	}

	public void paintControl(PaintEvent event) {
		Rectangle area = getClientArea();
		// SWT cannot create an image with a zero or negative dimension, so a collapsed canvas
		// paints nothing.
		if (area.width <= 0 || area.height <= 0) {
			return;
		}
		if (image == null || !image.getBounds().equals(area)) {
			if (image != null) {
				image.dispose();
			}
			image = new Image(getDisplay(), area.width, area.height);
		}
		GC gc = new GC(image);
		gc.setBackground(getBackground());
		// The canvas is created with NO_BACKGROUND, so the buffer must be cleared here or the
		// previous frame's lines would remain.
		gc.fillRectangle(area);
		paintDifferences(gc);
		gc.dispose();
		event.gc.drawImage(image, 0, 0);
	}

	public abstract void paintDifferences(GC gc);

	/**
	 * The differences visible on both sides.
	 */
	protected List<DiffElement> collectDifferences(List<DiffElement> left, List<DiffElement> right) {
		List<DiffElement> result = new ArrayList<DiffElement>(left);
		// retainAll keeps the order of left and matches by equals; left [a, b, c] with right [c,
		// a] gives [a, c].
		result.retainAll(right);
		return result;
	}

	protected void drawConnection(GC gc, DiffItem left, DiffItem right) {
		int leftY = toCanvas(left.getItem());
		int rightY = toCanvas(right.getItem());
		gc.setForeground(getDisplay().getSystemColor(SWT.COLOR_DARK_BLUE));
		gc.drawLine(0, leftY, getClientArea().width, rightY);
	}

	private int toCanvas(TreeItem item) {
		Rectangle bounds = item.getBounds();
		// Item bounds are relative to the tree, so the row middle goes through display coordinates
		// into this canvas; a row at y 40 with height 18 gives 49 in the tree.
		Point point = item.getParent().toDisplay(0, bounds.y + bounds.height / 2);
		return toControl(point).y;
	}
}
