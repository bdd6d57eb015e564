package com.elrovik.flower.mp.eclipse.errormechanism;

import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;

/**
 * Shows the stored errors, so that they can be reported too.
 */
class LinkMouseListener extends MouseAdapter {

	final ErrorLinkComposite composite;

	LinkMouseListener(ErrorLinkComposite composite) {
		this.composite = composite;
	}

	public void mouseUp(MouseEvent e) {
		ErrorManager.getInstance().report();
	}
}
