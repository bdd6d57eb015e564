package com.elrovik.flower.mp.eclipse.compare.codesync;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class CodeSyncInputDialog extends Dialog {

	
	/**
	 * The title of the dialog.
	 */
	private String title;

	/**
	 * The message to display, or <code>null</code> if none.
	 */
	private String message;

	/**
	 * The input value; the empty
	 * string by default.
	 */
	private String value = "";

	/**
	 * The input validator, or <code>null</code>
	 * if none.
	 */
	private IInputValidator validator;

	/**
	 * Close button widget.
	 */
	private Button closeButton;

	/**
	 * Input text widget.
	 */
	private Text inputText;
	
	/**
	 * Error message text widget.
	 */
	private Text statusText;
	
	/**
	 * Error message string.
	 */
	private String statusMessage;

	/**
	 * Creates an input dialog with a Close button. Note that the dialog
	 * will have no visual representation (no widgets) until it is told to open.
	 * <p>
	 * Note that the <code>open</code> method blocks for input dialogs.
	 * </p>
	 * 
	 * @param parentShell
	 *            the parent shell
	 * @param dialogTitle
	 *            the dialog title, or <code>null</code> if none
	 * @param dialogMessage
	 *            the dialog message, or <code>null</code> if none
	 * @param initialValue
	 *            the initial input value, or <code>null</code> if none (equivalent to
	 *            the empty string)
	 * @param validator
	 *            an input validator, or <code>null</code> if none
	 */
	public CodeSyncInputDialog(Shell parentShell, String dialogTitle, String dialogMessage, String initialValue,
			IInputValidator validator) {
		super(parentShell);
		this.title = dialogTitle;
		this.message = dialogMessage;
		this.value = initialValue == null ? ""
				: initialValue;
		this.validator = validator;
	}

	/* (non-Javadoc)
	 * Method declared on Dialog.
	 */
	@Override
	protected void buttonPressed(int buttonId) {
		if (buttonId == IDialogConstants.OK_ID) {
			value = inputText.getText();
		} else {
			value = null;
		}
		super.buttonPressed(buttonId);
	}

	/* (non-Javadoc)
	 * Method declared on Window.
	 */
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		if (title != null) {
			newShell.setText(title);
		}
	}

	/* (non-Javadoc)
	 * Method declared on Dialog.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		// create Close button
		closeButton = createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.CLOSE_LABEL, true);
		inputText.setFocus();
		if (value != null) {
			inputText.setText(value);
			inputText.selectAll();
		}
	}
	/* (non-Javadoc)
	 * Method declared on Dialog.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		// create composite
		Composite composite = (Composite) super.createDialogArea(parent);
		// create message
		if (message != null) {
			Label label = new Label(composite, SWT.WRAP);
			label.setText(message);
			GridData data = new GridData(
					GridData.GRAB_HORIZONTAL
							| GridData.HORIZONTAL_ALIGN_FILL
							| GridData.VERTICAL_ALIGN_CENTER);
			data.widthHint = convertHorizontalDLUsToPixels(300);
			label.setLayoutData(data);
			label.setFont(parent.getFont());
		}
		
		inputText = createTextField(composite);
		inputText.addModifyListener(new TextModifyListener(this));
		statusText = new Text(composite, SWT.READ_ONLY);
		statusText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		statusText.setBackground(statusText.getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
		setStatusMessage(statusMessage);
		applyDialogFont(composite);
		return composite;
	}
	
	/**
	 * Creates and returns the text field(s) for entering user input.
	 * <p>
	 * The <code>CodeSyncInputDialog</code> implementation of this
	 * framework method creates and returns a single line text field.
	 * Subclasses may override.
	 * </p>
	 * 
	 * @param parent
	 *            the parent composite
	 * @return the new text control
	 */
	protected Text createTextField(Composite parent) {
		Text field = new Text(parent, SWT.SINGLE | SWT.BORDER);
		field.setLayoutData(new GridData(
				GridData.HORIZONTAL_ALIGN_FILL
						| GridData.GRAB_HORIZONTAL));
		return field;
	}

	/**
	 * Creates and returns this dialog's message label.
	 * 
	 * @return the new label control
	 * @deprecated the message and its label are now created in 
	 * <code>createDialogArea</code> and 
	 * <code>createTextField</code>
	 */
	@Deprecated
	protected Label createMessageLabel() {
		return null;
	}
	
	/**
	 * Returns the close button.
	 * 
	 * @return the close button
	 */
	protected Button getCloseButton() {
		return closeButton;
	}

	/**
	 * Returns the text area.
	 * 
	 * @return the text area
	 */
	protected Text getInputText() {
		return inputText;
	}

	/**
	 * Returns the validator.
	 * 
	 * @return the validator
	 */
	protected IInputValidator getValidator() {
		return validator;
	}

	/**
	 * Returns the string typed into this input dialog.
	 * 
	 * @return the input string
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Validates the input.
	 * <p>
	 * The default implementation of this framework method delegates the request
	 * to the supplied input validator object; if it finds the input invalid,
	 * the error message is displayed in the dialog's message line.
	 * </p>
	 */
	protected void validateInput() {
		String errorMessage = null;
		if (validator != null) {
			errorMessage = validator.isValid(inputText.getText());
		}
		// important not to treat "" (blank error) the same as null (no error)
		setStatusMessage(errorMessage);
	}
	
	/**
	 * Sets the error message text.
	 *
	 * @param errorMessage the error message
	 */
	public void setStatusMessage(String errorMessage) {
		this.statusMessage = errorMessage;
		if (statusText == null || statusText.isDisposed()) {
			return;
		}
		statusText
				.setText(errorMessage == null ? "" : errorMessage);
		statusText.getParent().update();
		Button okButton = getButton(IDialogConstants.OK_ID); 
		if (okButton != null) {
			okButton.setEnabled(errorMessage == null);
		}
	}
}
