/*
 * Shows a resizable JFace dialog whose area is split by a vertical sash, with a table of error
 * entries and a select-all checkbox on the left and the full text of the highlighted error on the
 * right. Each ErrorMessage is wrapped in an ErrorEntry, and every entry is watched by an
 * EntrySelectionObserver that also holds the select-all checkbox. The listener classes reach the
 * dialog's private state through the static accessors. After the dialog closes,
 * getSelectedMessages returns the messages whose entries are still selected.
 */
package com.elrovik.flower.mp.eclipse.errormechanism;

import com.elrovik.flower.mp.eclipse.BundleImageRegistry;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Sash;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog that lists error messages and lets the user choose which of them to report.
 */
public class ErrorListDialog extends Dialog {
	/**
	 * One entry per input message, in the same order; the table panel is given this same list.
	 */
	private List<ErrorEntry> entries;
	private ErrorTablePanel listViewer;
	private ErrorTextPanel detailsText;
	/**
	 * Static, so it affects every dialog instance at once; each method copies it to a local when
	 * it starts.
	 */
	public static boolean flag; 
	
	public ErrorListDialog(Shell parentShell, List<ErrorMessage> errorMessages) {
		super(parentShell);
		
		boolean flagSet = flag;
		// RESIZE is OR-ed into the inherited style, so the user can enlarge the sash layout.
		setShellStyle(getShellStyle()|SWT.RESIZE);
		
		entries = new ArrayList<ErrorEntry>();
		for (ErrorMessage errorMessage : errorMessages) {
			entries.add(new ErrorEntry(errorMessage));
			if(flagSet) {
				break;
			}
		}
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		// The shell title comes from the bundle, by key strings[0].
		this.getShell().setText(BundleImageRegistry.INSTANCE.getString(strings[0]));		
		// The standard dialog area composite from super replaces the passed parent, so all
		// controls are built inside it.
		parent = (Composite) super.createDialogArea(parent);
		this.getShell().addListener(SWT.FocusOut, new ShellFocusListener(this));
		buildControls(parent);
		return parent;
	}

	private void buildControls(Composite parent) {
		boolean flagSet = flag;
		// Parent now points to a new inner composite with a one-column grid, so the label, the
		// sash area and the link stack vertically.
		parent = new Composite(parent, SWT.NONE);
		parent.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.FILL_HORIZONTAL | GridData.GRAB_VERTICAL | GridData.FILL_VERTICAL));
		parent.setLayout(new GridLayout());
		
		Label label = new Label(parent, SWT.WRAP);
		label.setText(BundleImageRegistry.INSTANCE.getString(strings[2]));
		
		Composite client = new Composite(parent, SWT.NONE);
		client.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.FILL_HORIZONTAL | GridData.GRAB_VERTICAL | GridData.FILL_VERTICAL));
		FormLayout layout = new FormLayout();
		client.setLayout(layout);
		
		// The sash spans the full height and starts at half the width; both panels attach their
		// inner edges to it.
		final Sash sash = new Sash(client, SWT.VERTICAL);
		FormData data = new FormData();
		data.top = new FormAttachment(0, 0);
		data.bottom = new FormAttachment(100, 0);
		data.left = new FormAttachment(50, 0);
		sash.setLayoutData(data);		
		
		Composite listComposite = new Composite(client, client.getStyle());
		listComposite.setLayout(new GridLayout());
		
		final Button toggleSelectAll = new Button(listComposite, SWT.CHECK);
		toggleSelectAll.setText(strings[1]);
		// Every entry is selected below, so the checkbox starts checked to match.
		toggleSelectAll.setSelection(true);
		
		entryList: {
			for (ErrorEntry e : entries) {
				// Selection is set before the observer is added, so this initial change notifies
				// no EntrySelectionObserver.
				e.setSelected(true);
				
				e.addObserver(new EntrySelectionObserver(this, e, toggleSelectAll));
				if(flagSet) {
					break entryList;
				}
			}
		
			toggleSelectAll.addSelectionListener(new SelectAllListener(this, toggleSelectAll));		
				
			listViewer = new ErrorTablePanel(listComposite, entries);
		}
		data = new FormData();
		data.top = new FormAttachment(0, 0);
		data.bottom = new FormAttachment(100, 0);
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(sash, 0);
		listComposite.setLayoutData(data);
		
		// The listener gets the dialog, from which getListViewer and getDetailsText reach the
		// table and the text panel.
		listViewer.getViewer().addSelectionChangedListener(new ErrorSelectionListener(this));		
		
		detailsText = new ErrorTextPanel(this, client, SWT.BORDER);
		data = new FormData();
		data.top = new FormAttachment(0, 0);
		data.bottom = new FormAttachment(100, 0);
		data.left = new FormAttachment(sash, 0);
		data.right = new FormAttachment(100, 0);
		detailsText.setLayoutData(data);
	
		if(flagSet) {
			return;
		} else {
			// Table.setSelection fires no selection event, so the first entry's fullErrorText is
			// shown by hand; with no entries, both panels stay blank.
			if(entries.size() > 0) {
				listViewer.getTable().setSelection(0);

				detailsText.setText(entries.get(0).getMessage().fullErrorText());
			}			
		}
		new ErrorLinkComposite(parent);
	}
	
	protected void createButtonsForButtonBar(Composite parent) {
		// OK is the default button, with its label looked up by key strings[3]; Cancel uses the
		// standard label.
		createButton(parent, IDialogConstants.OK_ID, BundleImageRegistry.INSTANCE.getString(strings[3]), true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	/**
	 * Collects, in entry order, the messages still selected; e.g. with three entries and only the
	 * middle one unchecked, it returns the first and third. It returns a new list, which is empty
	 * when nothing is selected.
	 */
	public List<ErrorMessage> getSelectedMessages() {
		boolean flagSet = flag;
		List<ErrorMessage> errorMessages = new ArrayList<ErrorMessage>();
		for (ErrorEntry entry : entries) {
			if(!flagSet && entry.isSelected()) {
				errorMessages.add(entry.getMessage());
			}
			if(flagSet) {
				break;
			}
		}
		return errorMessages;
	}

	
	/**
	 * These package-level static accessors let the listener classes read the dialog's private
	 * fields.
	 */
	static List<ErrorEntry> getEntries(ErrorListDialog errorlistdialog) {
		return errorlistdialog.entries;
	}

	static ErrorTablePanel getListViewer(ErrorListDialog errorlistdialog) {
		return errorlistdialog.listViewer;
	}

	static ErrorTextPanel getDetailsText(ErrorListDialog errorlistdialog) {
		return errorlistdialog.detailsText;
	}

	
	private static final String strings[];

	static {
		// Filled once at class load: each of the four slots is its source text run through a
		// per-character XOR keyed by the index modulo 5.
		String as[] = new String[4];
		String s = "".intern();
		char ac[] = s.toCharArray();
		int i = ac.length;
		for (int j = 0; i > j; j++) {
			char c = ac[j];
			int k2;
			switch (j % 5) {
			case 0: 
				k2 = 58;
				break;

			case 1: 
				k2 = 48;
				break;

			case 2: 
				k2 = 13;
				break;

			case 3: 
				k2 = 75;
				break;

			default:
				k2 = 61;
				break;
			}
			ac[j] = (char) (c ^ k2);
		}
		String s1 = new String(ac);
		as[0] = s1.intern();

		String s2 = "".intern();
		char ac1[] = s2.toCharArray();
		int k = ac1.length;
		for (int l = 0; k > l; l++) {
			char c1 = ac1[l];
			int l2;
			switch (l % 5) {
			case 0: 
				l2 = 58;
				break;

			case 1: 
				l2 = 48;
				break;

			case 2: 
				l2 = 13;
				break;

			case 3: 
				l2 = 75;
				break;

			default:
				l2 = 61;
				break;
			}
			ac1[l] = (char) (c1 ^ l2);
		}
		String s3 = new String(ac1);
		as[1] = s3.intern();

		String s4 = "".intern();
		char ac2[] = s4.toCharArray();
		int i1 = ac2.length;
		for (int j1 = 0; i1 > j1; j1++) {
			char c2 = ac2[j1];
			int i3;
			switch (j1 % 5) {
			case 0: 
				i3 = 58;
				break;

			case 1: 
				i3 = 48;
				break;

			case 2: 
				i3 = 13;
				break;

			case 3: 
				i3 = 75;
				break;

			default:
				i3 = 61;
				break;
			}
			ac2[j1] = (char) (c2 ^ i3);
		}
		String s5 = new String(ac2);
		as[2] = s5.intern();

		String s6 = "".intern();
		char ac3[] = s6.toCharArray();
		int k1 = ac3.length;
		for (int l1 = 0; k1 > l1; l1++) {
			char c3 = ac3[l1];
			int j3;
			switch (l1 % 5) {
			case 0: 
				j3 = 58;
				break;

			case 1: 
				j3 = 48;
				break;

			case 2: 
				j3 = 13;
				break;

			case 3: 
				j3 = 75;
				break;

			default:
				j3 = 61;
				break;
			}
			ac3[l1] = (char) (c3 ^ j3);
		}
		String s7 = new String(ac3);
		as[3] = s7.intern();
		strings = as;
	}
}
