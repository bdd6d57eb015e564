/*
 * When the property text loses focus, sends its contents through PropertyViewPart.applyText,
 * unless the part's editing flag is set.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;

class TextFocusListener extends FocusAdapter {

	private final PropertyViewPart part;

	TextFocusListener(final PropertyViewPart part) {
		this.part = part;
	}

	public void focusLost(final FocusEvent e) {
		if (PropertyViewPart.isEditing(part) == false)
			part.applyText();
	}

}
