package com.elrovik.flower.mp.eclipse.errormechanism;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.ExpandableComposite;

/**
 * A collapsed section of the error dialog holding the link; the dialog is packed again when it
 * opens or closes.
 */
class ExpandableSection extends Composite {

	ExpandableSection(Composite parent) {
		super(parent, SWT.NONE);
		setLayout(new GridLayout());
		setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		ExpandableComposite expandable = new ExpandableComposite(this, SWT.NONE, ExpandableComposite.TWISTIE);
		expandable.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		expandable.setClient(new ErrorLinkComposite(expandable));
		expandable.addExpansionListener(new ExpansionPackListener(this));
	}
}
