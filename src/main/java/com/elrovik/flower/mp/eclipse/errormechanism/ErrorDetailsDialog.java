/*
 * Builds a resizable modal dialog with a grey read-only text showing the error details and a white
 * editable text, optionally prefilled, whose content becomes the dialog result when OK is pressed.
 * The title, both labels and the button captions are looked up through BundleImageRegistry by
 * index into messageKeys. createContents sets the size hints, createDialogArea delegates to
 * createBody, and getInitialLocation centres the window over the topmost ancestor of its shell.
 */
package com.elrovik.flower.mp.eclipse.errormechanism;

import com.elrovik.flower.mp.eclipse.BundleImageRegistry;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.SelectionDialog;

/**
 * A dialog showing the details of an error in a read-only text and
 * an editable text whose content is returned as the result.
 * 
 */
public class ErrorDetailsDialog extends SelectionDialog {

	private String details;
	
	/**
	 * Prefills the editable field; null leaves it empty.
	 */
	private String initialText;
	
	/**
	 * Holds only the editable field read by okPressed; createBody's read-only text is a local
	 * variable that shadows it.
	 */
	private Text textField;
	
	public ErrorDetailsDialog(final Shell parentShell, final String details, final String initialText) {
		super(parentShell);
		this.details = details;
		this.initialText = initialText;
	}
	
	@Override
	protected void setShellStyle(int newShellStyle) {
		// ORing keeps the current style bits and any requested ones, and adds SWT.RESIZE so the
		// dialog can always be resized.
		super.setShellStyle(getShellStyle() | newShellStyle | SWT.RESIZE);
	}

	@Override
	protected Control createContents(final Composite parent) {
		setHelpAvailable(false);
		// The casts below assume the composite returned by the superclass carries GridData; the
		// result asks for about 500 by 650 pixels.
		Composite contents = (Composite) super.createContents(parent);
		((GridData) contents.getLayoutData()).heightHint = 650;
		((GridData) contents.getLayoutData()).widthHint = 500;
		// Key 0 gives the window title.
		getShell().setText(BundleImageRegistry.INSTANCE.getMessage(messageKeys[0]));
		Dialog.applyDialogFont(parent);
		return contents;
	}
	
	@Override
	protected Control createDialogArea(final Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		createBody(composite);
		return composite;
	}
	
	private void createBody(final Composite composite) {
		Label label = new Label(composite, SWT.WRAP);
		label.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
		label.setText(BundleImageRegistry.INSTANCE.getMessage(messageKeys[2]));
		// Local variable shadowing the field; this is the read-only details view with scroll bars.
		Text textField = new Text(composite, SWT.BORDER 
																			| SWT.V_SCROLL
																			| SWT.H_SCROLL);
		GridData gridDataForArea = new GridData(GridData.FILL_BOTH | GridData.VERTICAL_ALIGN_BEGINNING);
		gridDataForArea.heightHint = 380;
		textField.setLayoutData(gridDataForArea);
		textField.setBackground(new Color(PlatformUI.getWorkbench().getDisplay(), 245, 245, 245));
		textField.setEditable(false);
		textField.setText(details);
		label = new Label(composite, SWT.WRAP);
		label.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
		label.setText(BundleImageRegistry.INSTANCE.getMessage(messageKeys[1]));
		// Editable field; okPressed reads its text.
		this.textField = new Text(composite, SWT.MULTI 
																		| SWT.BORDER);
		gridDataForArea = new GridData(GridData.FILL_BOTH | GridData.VERTICAL_ALIGN_BEGINNING);
		gridDataForArea.heightHint = 120;
		this.textField.setLayoutData(gridDataForArea);
		this.textField.setBackground(new Color(PlatformUI.getWorkbench().getDisplay(), 255, 255, 255));
		this.textField.setEditable(true);
		if (initialText != null) {
			this.textField.setText(initialText);
		}
		new ExpandableSection(composite);
	}
	
	protected void createButtonsForButtonBar(final Composite parent) {
		// OK uses key 4 and Cancel key 3; passing false makes neither of them the default button.
		createButton(parent, IDialogConstants.OK_ID, BundleImageRegistry.INSTANCE.getMessage(messageKeys[4]), false);
		createButton(parent, IDialogConstants.CANCEL_ID, BundleImageRegistry.INSTANCE.getMessage(messageKeys[3]), false);
	}
	
	@Override
	public void okPressed() {
		// The result list holds exactly one string, the edited text, so callers read it as the
		// single element of getResult().
		List<String> result = new ArrayList<String>();
		result.add(textField.getText());
		setResult(result);
		// The result is set before super.okPressed closes the dialog, because after closing the
		// text widget is disposed and can no longer be read.
		super.okPressed();
	}
	
	/**
	 * Centers the dialog over its topmost parent.
	 * 
	 */
	protected Point getInitialLocation(final Point initialSize) {
		// Walks up getParent from the dialog shell until a composite with no parent is reached,
		// then centres on it: a 400x300 dialog over bounds (100,50,1000,800) gives
		// x=100+(1000-400)/2=400 and y=50+(800-300)/2=300.
		Composite initialParent = getShell();
		while (true) {
			if (initialParent.getParent() != null) {
				initialParent = initialParent.getParent();
			} else {
				break;
			}
		}
		Rectangle parentBounds = initialParent.getBounds();
		return new Point(parentBounds.x + (parentBounds.width - initialSize.x) / 2,
									parentBounds.y + (parentBounds.height - initialSize.y) / 2);
	}
	
	/**
	 * Index 0 is the title, 1 the label above the editable text, 2 the label above the details, 3
	 * Cancel and 4 OK.
	 */
	private static final String[] messageKeys = new String[] {"",
														"",
														"",
														"",
														""};
}
