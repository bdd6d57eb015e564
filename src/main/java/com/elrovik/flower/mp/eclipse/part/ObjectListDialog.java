/*
 * Lists the given elements in a resizable 700 by 700 selection dialog whose only button closes it.
 * The constructor sets up an ElementContentProvider, built from the model and filled with the
 * elements, plus a plain LabelProvider, and uses the same array as input. okPressed is left empty,
 * so the dialog closes only through buttonPressed.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ListDialog;

import com.elrovik.flower.mp.eclipse.BundleImageRegistry;

/**
 * Dialog for selecting from a list of objects.
 */
class ObjectListDialog extends ListDialog {
	final DiagramContext model;
	
	// id of the button that closes the dialog
	protected int buttonId = IDialogConstants.CLOSE_ID;
	
	private final int preferredWidth = 700;
	private final int preferredHeight = 700;

	public ObjectListDialog(DiagramContext model, Shell shell, Object[] elements) {
		super(shell);
		
		this.model = model;
		final int RESIZABLE = 16;
		setShellStyle(getShellStyle() | RESIZABLE | 0x1000000);
		setTitle(BundleImageRegistry.INSTANCE.getMessage(ObjectListDialog.strings[0]));
		setHelpAvailable(false);
		
		ElementContentProvider contentProvider = new ElementContentProvider(model);
		contentProvider.setElements(elements);
		setContentProvider(contentProvider);
		setLabelProvider(new LabelProvider());
		setInput(elements);
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Uses the buttonId field, so a subclass that changes it before the button bar is built
		// also changes which button closes the dialog.
		createButton(parent, buttonId, BundleImageRegistry.INSTANCE.getMessage(ObjectListDialog.strings[1]), true);
	}
	
	@Override
	protected Point getInitialLocation(Point initialSize) {
		Rectangle shellBounds = getShell().getParent().getBounds();
	    
		// Centres on the parent shell, counting its origin: a parent at (100, 50) sized 1200 by
		// 900 with a 700 by 700 dialog gives (100+250, 50+100) = (350, 150).
		return new Point(shellBounds.x
				+ (shellBounds.width - initialSize.x) / 2, shellBounds.y
				+ (shellBounds.height - initialSize.y) / 2);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(preferredWidth, preferredHeight);
	}
	
	@Override
	protected void okPressed() {
		// the dialog is closed only by its close button
	}
	
	@Override
	protected void buttonPressed(int buttonId) {
		// The superclass acts only on the OK and Cancel ids, so nothing happens there for the
		// close id; close runs here when the id matches buttonId and skipChecks is off.
		super.buttonPressed(buttonId);
		if (!FlowerDiagramEditor.skipChecks && this.buttonId == buttonId)
			close();
	}
	
	// decodes the obfuscated strings
	static {
		String[] decoded = new String[2]; char[] chars;
		chars = "".toCharArray();
		for (int index = 0; index < chars.length; index++)
			chars[index] = ((char)(chars[index] ^ "\u0012-e\u0017g".charAt(index % 5)));decoded[0] = new String(chars).intern();
		chars = "".toCharArray();
		for (int index = 0; index < chars.length; index++)
			chars[index] = ((char)(chars[index] ^ "\u0012-e\u0017g".charAt(index % 5)));decoded[1] = new String(chars).intern();
		strings = decoded;	}
	private static final String[] strings;
}
