/*
 * Base for paint listeners that outline, in dark blue, the tree items of differences on a compare
 * page.
 */
package com.elrovik.emf.compare.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;

/**
 * Marks, on the tree of a page, the items of the differences.
 */
public abstract class ItemPainter implements PaintListener {

	protected final CompareTreePage page;

	public ItemPainter(CompareTreePage page) {
		this.page = page;
	}

	protected void drawItem(GC gc, DiffItem item) {
		// getBounds on a disposed item would throw, so items gone from the tree are skipped.
		if (item.getItem().isDisposed()) {
			return;
		}
		Rectangle bounds = item.getItem().getBounds();
		gc.setForeground(page.getTree().getDisplay().getSystemColor(SWT.COLOR_DARK_BLUE));
		// drawRectangle covers width + 1 pixels, so one is taken off to stay inside the item.
		gc.drawRectangle(bounds.x, bounds.y, bounds.width - 1, bounds.height - 1);
	}
}
