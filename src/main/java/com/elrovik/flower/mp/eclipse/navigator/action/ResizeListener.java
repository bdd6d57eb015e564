package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

class ResizeListener implements Listener {
	final DividerComposite owner;
	final int margin;

	ResizeListener(DividerComposite owner, int margin) {
		this.owner = owner;
		this.margin = margin;
	}

	public void handleEvent(Event event) {
		//Compute the preferred size of the text editor
		Point preferredSize = DividerComposite.getEditorControl(owner).computeSize(SWT.DEFAULT, SWT.DEFAULT);
		preferredSize.x += preferredSize.y; // left margin = height
		
		//Resize the text editor if the text has grown larger than the cell in which its located.
		Point compositeSize = DividerComposite.getEditorComposite(owner).getSize();
		DividerComposite.getEditorControl(owner).setBounds(
				2, 
				margin, 
				Math.min(preferredSize.x, compositeSize.x - 4), 
				compositeSize.y - margin * 2);
		
		DividerComposite.getEditorComposite(owner).redraw();
	}
	
}
