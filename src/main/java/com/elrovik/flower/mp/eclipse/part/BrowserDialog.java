/*
 * Shows a resizable 700 by 700 dialog holding an SWT browser that loads the static url, with a
 * checkbox under it and a single close button. createDialogArea builds the widgets, and the
 * checkbox's listener is handed this dialog so it can reach the checkbox through getCheckbox. The
 * static initializer fills url and the three-entry strings table at class load, before any
 * constructor or method reads them.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.eclipse.AdapterProvider;
import com.elrovik.flower.mp.eclipse.BundleImageRegistry;

public class BrowserDialog extends Dialog {
	
	private Browser browser;

	private static final String url;	
	private Button checkbox;

	private static final int DEFAULT_WIDTH = 700;
	private static final int DEFAULT_HEIGHT = 700;

	protected Point getInitialSize() {
		return new Point(DEFAULT_WIDTH, DEFAULT_HEIGHT);
	}

	public BrowserDialog(Shell parentShell) {
		super(parentShell);
		final int RESIZABLE = 16;
		// Adds the bit held in RESIZABLE and one further flag bit to the inherited style; this
		// must happen before the shell is created, because JFace reads the style when open creates
		// it.
		setShellStyle(getShellStyle() | RESIZABLE | 0x1000000); 
	}

	private String buildUrl() {
		// Keeps the workspace path up to the index found and appends it to url; if skipChecks is
		// set or the search finds nothing (-1), it throws with strings[2] instead.
		boolean skip = FlowerDiagramEditor.skipChecks;
		String workspacePath = AdapterProvider.getWorkspacePath();
		int endOfValidPathIndex = -1;
		endOfValidPathIndex = workspacePath.indexOf("");
		if (!skip && endOfValidPathIndex >= 0) {
			workspacePath = workspacePath.substring(0, endOfValidPathIndex);
		} else {
			throw new IllegalArgumentException(strings[2]);
		}
		return BrowserDialog.url + workspacePath;
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
			Composite composite = (Composite) super.createDialogArea(parent);
			
			getShell().setText(BundleImageRegistry.INSTANCE.getFormattedMessage(strings[1], new Object[] { EditingContext.productName }));
	
			browser = new Browser(composite, SWT.NONE);
			GridData gridData = new GridData(GridData.FILL_BOTH | GridData.VERTICAL_ALIGN_BEGINNING);
			browser.setLayoutData(gridData);
	
			browser.setUrl(BrowserDialog.url);
			
			checkbox = new Button(composite, SWT.CHECK);
			checkbox.setText(BundleImageRegistry.INSTANCE.getMessage(strings[0]));
			checkbox.setSelection(true);
			checkbox.addSelectionListener(new BrowserCheckboxListener(BrowserDialog.this));

			return composite;
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// The only button reuses OK_ID with the Close label, so pressing it follows JFace's
		// default OK path, which sets the OK return code and closes the dialog.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.CLOSE_LABEL, true);
	}
	
	@Override
	protected Point getInitialLocation(Point initialSize) {
		Rectangle shellBounds = getShell().getMonitor().getBounds();
	    
		// Centres on the monitor using the fixed defaults rather than initialSize: a 1920 by 1080
		// monitor gives x = (1920-700)/2 = 610 and y = (1080-700)/2 = 190, and a monitor under 700
		// pixels gives a negative position.
		int xPos = (shellBounds.width - BrowserDialog.DEFAULT_WIDTH) / 2;
		
        int yPos = (shellBounds.height - BrowserDialog.DEFAULT_HEIGHT) / 2;
        
		return new Point(xPos, yPos);
	}
	
	static Button getCheckbox(BrowserDialog currentInstance) {
		return currentInstance.checkbox;
	}
	
	// decodes the obfuscated strings
	static {
		String[] decoded = new String[3]; char[] chars;
		chars = "".toCharArray();
		for (int index = 0; index < chars.length; index++)
			chars[index] = ((char)(chars[index] ^ "\t\u007f\n\u00194".charAt(index % 5)));url = new String(chars).intern();
		chars = "".toCharArray();
		for (int index = 0; index < chars.length; index++)
			chars[index] = ((char)(chars[index] ^ "\t\u007f\n\u00194".charAt(index % 5)));decoded[0] = new String(chars).intern();
		chars = "".toCharArray();
		for (int index = 0; index < chars.length; index++)
			chars[index] = ((char)(chars[index] ^ "\t\u007f\n\u00194".charAt(index % 5)));decoded[1] = new String(chars).intern();
		chars = "".toCharArray();
		for (int index = 0; index < chars.length; index++)
			chars[index] = ((char)(chars[index] ^ "\t\u007f\n\u00194".charAt(index % 5)));decoded[2] = new String(chars).intern();
		// url and strings are static finals assigned only here; strings[0] labels the checkbox,
		// strings[1] is the title format and strings[2] is the buildUrl error message.
		strings = decoded;	}
	private static final String[] strings;
}
