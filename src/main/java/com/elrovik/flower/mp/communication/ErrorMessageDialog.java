/*
 * Shows a title and a block of text in a resizable dialog with a single default OK button and a
 * 500 by 500 initial size; the text sits in a read-only, scrolling, white text area that fills the
 * window.
 */
package com.elrovik.flower.mp.communication;

import com.elrovik.flower.mediaprovider.RuntimeFlags;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ErrorMessageDialog extends Dialog
{
	private String title;
	private final int preferredWidth = 500;
	private final int preferredHeight = 500;
	
	public ErrorMessageDialog(Shell parentShell, String title, String text)
	{
		super(parentShell);
		this.text = text;
		this.title = title;
		// Adds resizing to the inherited shell style instead of replacing it.
		setShellStyle(SWT.RESIZE | 0x1000000 | super.getShellStyle ());
		if (RuntimeFlags.enabled)
			toggleState = !toggleState;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent)
	{
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
	}
	
	protected Point getInitialSize()
	{
		return new Point(preferredWidth, preferredHeight); 
	}
 
	/**
	 * Stays null until the dialog area is built, which happens when the dialog is created or
	 * opened.
	 */
	public Text textArea;

	@Override
	protected Control createDialogArea(Composite parent)
	{
		boolean toggle = toggleState;
		Composite composite = (Composite)super.createDialogArea(parent);
		getShell().setText(title);
	    textArea = new Text(composite, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
	    // FILL_BOTH relies on the grid layout that the inherited dialog area uses, so the text
	    // grows with the window.
	    GridData spec= new GridData(GridData.FILL_BOTH);
	    textArea.setLayoutData(spec);
		textArea.setEditable(false);
		textArea.setBackground(getShell().getDisplay().getSystemColor(SWT.COLOR_WHITE));
		textArea.setText(text);
		if (toggle)
			RuntimeFlags.enabled = RuntimeFlags.enabled;
		return composite; 
	}

	private String text;
	public static boolean toggleState;
}
