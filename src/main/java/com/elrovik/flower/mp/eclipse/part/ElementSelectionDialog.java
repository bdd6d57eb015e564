package com.elrovik.flower.mp.eclipse.part;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.SelectionDialog;
import org.eclipse.ui.internal.WorkbenchMessages;

/**
 * Utility class to ask the user to check
 * any number of elements from among a list.
 * <p>
 * It contains a message and a checkbox table of elements.
 * It is initially populated with all of the elements in
 * <code>input</code>, using <code>labelProvider</code>
 * to get the label for each element, and <code>contentProvider</code>
 * to populate the contents.
 * </p>
 * @see org.eclipse.jface.window.Window#setBlockOnOpen(boolean)
 */
public class ElementSelectionDialog extends SelectionDialog {

    /** 
     * Dialog input.
     */
    private Object input;
    
    /** 
     * List of elements.
     */
    CheckboxTableViewer tableViewer;
    
    
    
    /** 
     * Label provider for the elements list.
     */
    private ILabelProvider labelProvider;

    /** 
     * Content provider for the elements list.
     */
    private IStructuredContentProvider contentProvider;

    private static final int HEIGHT_HINT = 250;
    private static final int WIDTH_HINT = 300;
    private static final String strings;

	static {
		char[] decrypted = "".toCharArray();
		for (int i = 0; i < decrypted.length; i++) {
			switch (i % 5) {
			case 0: decrypted[i] ^= 123; break;
			case 1: decrypted[i] ^= 68; break;
			case 2: decrypted[i] ^= 78; break;
			case 3: decrypted[i] ^= 72; break;
			default: decrypted[i] ^= 1;
			}
		}
		strings = (new String(decrypted)).intern();
	}

    /** 
     * Creates a multi-selection dialog with checkboxes.
     *
     * @param parent parent shell of the dialog
     */
    public ElementSelectionDialog(
        Shell parent,
        Object input, 
        IStructuredContentProvider contentProvider, 
        ILabelProvider labelProvider, 
        String message) {
        
        super(parent);
        setTitle(WorkbenchMessages.ListSelection_title);
        this.input = input;
        this.contentProvider = contentProvider;
        this.labelProvider = labelProvider;
        if (message != null) {
            setMessage(message);
        } else {
            setMessage(WorkbenchMessages.ListSelection_message);
        }
    }

				/**
				 * Set the initial selections on the list.
				 */
				private void selectInitialElements() {
					Iterator iter = getInitialElementSelections().iterator();
					while (iter.hasNext()) {
						tableViewer.setChecked(iter.next(), true);
					}
				}
	
    /* (non-Javadoc)
     * Method declared in Window.
     */
			protected void configureShell(Shell shell) {
				super.configureShell(shell);			
				PlatformUI.getWorkbench().getHelpSystem().setHelp(shell, strings);
			}
    
    /* (non-Javadoc)
     * Method declared in Dialog.
     */
			protected Control createDialogArea(Composite parent) {
			    // define the composite
			
			    Composite composite = (Composite)super.createDialogArea(parent);
			    initializeDialogUnits(composite);
	
			    // create message
			    createMessageArea(composite);
			
			    // create list
					int flags = (SWT.CHECK) ;
					flags |= getTableStyle();
					tableViewer = new ListCollector(this, new Table(composite,  flags));
					tableViewer.addDoubleClickListener(new DialogDoubleClickListener(this));
			    
			    
			    GridData data = new GridData(GridData.FILL_BOTH);
			    data.heightHint = HEIGHT_HINT;
			    data.widthHint = WIDTH_HINT;
			    tableViewer.getTable().setLayoutData(data);
			
			    tableViewer.setLabelProvider(labelProvider);
			    tableViewer.setContentProvider(contentProvider);
			    
			    setTableInput();
			    if (!getInitialElementSelections().isEmpty()) {
					selectInitialElements();
			    }
			    
			    Dialog.applyDialogFont(composite);
			    return composite;
			}
			
			protected CheckboxTableViewer getTableViewer() {
				return tableViewer;
			}
			

			private void setTableInput() {
				tableViewer.setInput(input);
			}
		
			/* (non-Javadoc)
			 * Method declared in Dialog.
			 */
			protected void okPressed() {
				// Build a list of checked children.
				Object[] children = contentProvider.getElements(input);
				if (children != null) {
						ArrayList list = new ArrayList();
						for (int i = 0; i < children.length; ++i) {
							Object element = children[i];
							if (tableViewer.getChecked(element)) {
								list.add(element);
							}
						}
						setResult(list);
					}
					super.okPressed();
				}
		
				/**
				 * Returns the style bits that should be used for the table viewer.
				 */
				protected int getTableStyle() {
			return SWT.BORDER;
		}
}
