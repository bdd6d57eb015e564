package com.elrovik.flower.mp.eclipse;

import java.awt.Toolkit;

import com.elrovik.flower.mediaprovider.TextInfoListener;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog that displays textual feedback in a read-only text area, sized to the screen.
 */
			
public class TextInfoDialog extends Dialog implements TextInfoListener {
	/**
	 * The text that displays the feedback
	 */
	public Text text;

	private static final String title = decode(""); 
			
	protected TextInfoDialog(Shell parentShell) {
		super(parentShell);
		setShellStyle(getShellStyle() | 0x1000000 | SWT.MIN | SWT.MAX);
	}

	/**
	 * Creates the Close button 
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CLOSE_LABEL, true);
	}

	protected Control createDialogArea(Composite parent) {	
		Composite container = null;
		
		container = (Composite)super.createDialogArea(parent);
				
		/* resize */
		getShell().setSize(Toolkit.getDefaultToolkit().getScreenSize().width,
						   Toolkit.getDefaultToolkit().getScreenSize().height);
				
		getShell().setText(title);
		
		text = new Text(container, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
		GridData data = new GridData(GridData.FILL_BOTH); 
		text.setLayoutData(data);
		text.setEditable(false);
		
		text.setBackground(getShell().getDisplay().getSystemColor(SWT.COLOR_WHITE));
		
		return container;
	}

	/**
	 * Enables/disables the shell and the Close button of the receiver and updates the cursor.  
	 * @param busy if true, the receiver is disabled 
	 */
	public void setBusy(boolean busy) {
		getShell().setEnabled(!busy);
		getButton(IDialogConstants.CANCEL_ID).setEnabled(!busy);
		
		if (busy) {
			getShell().setCursor(getShell().getDisplay().getSystemCursor(SWT.CURSOR_APPSTARTING));
		} else {
			getShell().setCursor(getShell().getDisplay().getSystemCursor(SWT.CURSOR_ARROW));
		}
	}

	public void showText(final String text) {
		PlatformUI.getWorkbench().getDisplay().asyncExec(new AppendTextRunnable(this, text));
	}

	// XOR-decodes a string stored in encoded form
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 85;
				break;
			case 1:
				key = 114;
				break;
			case 2:
				key = 107;
				break;
			case 3:
				key = 86;
				break;
			default:
				key = 123;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
