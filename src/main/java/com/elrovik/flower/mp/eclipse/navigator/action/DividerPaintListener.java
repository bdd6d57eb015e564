package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * Draws a rectangle around the inner control, bounded by the size of the
 * outer control.
 */
class DividerPaintListener implements Listener {
	final DividerComposite composite;
	
	DividerPaintListener(DividerComposite composite){
		this.composite = composite;
	}
	
	public void handleEvent(Event event) {
		Point leftPoint, rightPoint;
		leftPoint = DividerComposite.getInnerControl(composite).getSize();
		rightPoint = DividerComposite.getOuterControl(composite).getSize();
		event.gc.drawRectangle(0, 0, Math.min(leftPoint.x + 4, rightPoint.x - 1), rightPoint.y - 1);
	}
}
