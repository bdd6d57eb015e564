/*
 * On any expansion or collapse of the section, packs its shell so the window resizes to the
 * section's new preferred size.
 */
package com.elrovik.flower.mp.eclipse.errormechanism;

import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;

class ExpansionPackListener extends ExpansionAdapter {

	final ExpandableSection section;

	ExpansionPackListener(final ExpandableSection section) {
		this.section = section;
	}

	public void expansionStateChanged(final ExpansionEvent e) {
		section.getShell().pack();
	}
}
