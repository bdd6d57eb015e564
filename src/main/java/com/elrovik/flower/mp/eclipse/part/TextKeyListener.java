/*
 * Key listener that routes two keystrokes of a PropertyViewPart's text to the part and its
 * PartSyncCallbacks. Escape acts only while the callbacks hold a context element.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;

/**
 * Ctrl+Enter applies the text; Escape shows the element's values again.
 */
class TextKeyListener extends KeyAdapter {

	private final PropertyViewPart part;

	TextKeyListener(final PropertyViewPart part) {
		this.part = part;
	}

	public void keyPressed(final KeyEvent e) {
		// Both CR and LF count as Enter, and only the Ctrl bit of the state mask is tested, so
		// Ctrl+Shift+Enter applies the text as well.
		if ((e.character == SWT.CR || e.character == SWT.LF) && (e.stateMask & SWT.CTRL) != 0) {
			// Clearing doit keeps the newline out of the text.
			e.doit = false;
			part.applyText();
		} else if (e.keyCode == SWT.ESC && PropertyViewPart.getCallbacks(part).getContext() != null) {
			// The editing flag is raised around release and the re-selection and lowered
			// afterwards. The context element is read before release, and the new selection
			// carries that saved element.
			PropertyViewPart.setEditing(part, true);
			Object element = PropertyViewPart.getCallbacks(part).getContext();
			PropertyViewPart.getCallbacks(part).release();
			PropertyViewPart.getCallbacks(part).notifySelection(new StructuredSelection(element));
			PropertyViewPart.setEditing(part, false);
		}
	}

}
