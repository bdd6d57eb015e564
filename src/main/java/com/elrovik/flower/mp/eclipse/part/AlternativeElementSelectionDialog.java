/*
 * A resizable selection dialog. When its area is built, it validates the element with the EMF
 * Diagnostician and lists the root result's child diagnostics in a multi-select table, labelled by
 * their messages. On OK, the first data object of each selected diagnostic becomes part of the
 * dialog result.
 */
package com.elrovik.flower.mp.eclipse.part;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.Diagnostician;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.SelectionDialog;

/**
 * Lists, flat, the validation diagnostics of an element and its contents; the result is the
 * objects of the selected diagnostics.
 */
public class AlternativeElementSelectionDialog extends SelectionDialog {

	private final EObject element;
	private TableViewer viewer;

	public AlternativeElementSelectionDialog(Shell parentShell, EObject element) {
		super(parentShell);
		this.element = element;
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		viewer = new TableViewer(composite, SWT.BORDER | SWT.MULTI);
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		viewer.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object object) {
				return ((Diagnostic) object).getMessage();
			}
		});
		// Only the direct children of the root diagnostic are listed; their own nested diagnostics
		// are not shown.
		viewer.setInput(Diagnostician.INSTANCE.validate(element).getChildren());
		viewer.getControl().setLayoutData(new GridData(GridData.FILL_BOTH));
		Dialog.applyDialogFont(composite);
		return composite;
	}

	@Override
	protected void okPressed() {
		List<Object> result = new ArrayList<Object>();
		for (Iterator<?> it = ((IStructuredSelection) viewer.getSelection()).iterator(); it.hasNext();) {
			List<?> data = ((Diagnostic) it.next()).getData();
			// Diagnostics with empty data add nothing, so the result can hold fewer objects than
			// were selected; with nothing selected it is an empty list.
			if (!data.isEmpty())
				result.add(data.get(0));
		}
		setResult(result);
		super.okPressed();
	}
}
