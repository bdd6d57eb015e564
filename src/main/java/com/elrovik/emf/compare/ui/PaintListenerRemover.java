/*
 * When the canvas is disposed, frees the canvas image and detaches the given paint listener.
 */
package com.elrovik.emf.compare.ui;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.PaintListener;

class PaintListenerRemover implements DisposeListener {
	final PaintListener paintListener;
	final ImageCanvas canvas;
	
	PaintListenerRemover(ImageCanvas canvas, PaintListener paintListener) {
		this.canvas = canvas;
		this.paintListener = paintListener;
	}

	public void widgetDisposed(DisposeEvent event) {
		// Setting the field to null after disposal means the image is not disposed twice.
		if (canvas.image != null) {
			canvas.image.dispose();
			canvas.image = null;
		}
	
		canvas.removePaintListener(paintListener);
	}
}
