/*
 * Paints every diff item of the dialog host in turn with the drawing inherited from ItemPainter,
 * and does no filtering.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.ui.DiffItem;
import com.elrovik.emf.compare.ui.ItemPainter;

import java.util.List;

import org.eclipse.swt.events.PaintEvent;

class DiffPaintListener extends ItemPainter {
	final DialogHost owner;

	DiffPaintListener(DialogHost dialogHost) {
		super(dialogHost);
		this.owner = dialogHost;
	}

	public void paintControl(PaintEvent e) {
		for (DiffItem fr : owner.getDiffItems())
			drawItem(e.gc, fr);
	}
}
