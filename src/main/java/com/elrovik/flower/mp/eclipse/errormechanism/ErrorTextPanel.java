/*
 * Composite with a GridLayout holding a single grey, scrolling, read-only Text that shows the
 * selected error. setText replaces the whole shown content, and the owning dialog is only kept as
 * a reference.
 */
package com.elrovik.flower.mp.eclipse.errormechanism;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Holds the text of the selected error, if any.
 * 
 */
class ErrorTextPanel extends Composite {

	final ErrorListDialog owner;
	
	private Text textField;

	public ErrorTextPanel(final ErrorListDialog owner, final Composite composite, final int style) {
		super(composite, style);
		this.owner = owner;
		setLayout(new GridLayout());
		// Passing this places the text inside the panel itself, so it uses the panel's GridLayout.
		createText(this);
	}
	
	private void createText(final Composite composite) {
		textField = new Text(composite, SWT.BORDER 
																| SWT.V_SCROLL
																| SWT.H_SCROLL);
		GridData gridDataForArea = new GridData(GridData.FILL_BOTH
																	| GridData.VERTICAL_ALIGN_BEGINNING);
		// A height hint of 380 and FILL_BOTH let the text grow with the panel but start at least
		// that tall.
		gridDataForArea.heightHint = 380;
		textField.setLayoutData(gridDataForArea);
		textField.setBackground(new Color(PlatformUI.getWorkbench().getDisplay(), 245, 245, 245));
		textField.setEditable(false);
	}
	
	/**
	 * SWT Text rejects null with an IllegalArgumentException, so callers must pass a string.
	 */
	public void setText(final String text) {
		textField.setText(text);
	}
}
