/*
 * Property page that shows the project's stored package selections as table rows of FileEntry,
 * with a text column and two checkbox columns. createContents loads the rows from
 * StyleActionRegistry's project preferences, binds the live list to a TableViewer and adds Add and
 * Remove buttons. Add opens a FileSelectionPage in a child shell and disables this page's shell;
 * addEntry re-enables it and appends the chosen file. Per-file flag pairs live in
 * ResourceUpdater's static flagsByFile map, shared beyond this page. OK hands a
 * PreferencesCollector to the UI thread to run later.
 */
package com.elrovik.flower.mp.eclipse;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.dialogs.PropertyPage;

import com.elrovik.flower.mp.preferences.PackageSelectionPreference;
import com.elrovik.flower.mp.preferences.StyleActionRegistry;

/**
 * Property page listing the project's selected files, each with two flags.
 */
public class ControlState extends PropertyPage {
	/**
	 * Passed to setInput, so add and remove change this list directly and then refresh the viewer.
	 */
	private ArrayList<FileEntry> entries = new ArrayList<FileEntry>(3);
	private IProject project;
	private TableViewer tableViewer;
	private FileSelectionPage dialog;
	/**
	 * When nonzero, storeFlags stores nothing, loadEntries keeps missing files but stops after one
	 * entry, openDialog rebuilds the dialog each time, and add and remove leave the list
	 * unchanged.
	 */
	public static int flag;
	/**
	 * Index use: 0 description key, 4, 1 and 3 column headers, 5 and 6 button labels, 7, 8 and 2
	 * column properties.
	 */
	private static final String[] strings = {decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode("")};
	/**
	 * Created once when the class loads and shared by every page instance.
	 */
	private final static Image enabledIcon = BundleImageRegistry.INSTANCE.getImageDescriptor(BundleImageRegistry.INSTANCE, decode("")).createImage();
	private final static Image disabledIcon = BundleImageRegistry.INSTANCE.getImageDescriptor(BundleImageRegistry.INSTANCE, decode("")).createImage();

	/**
	 * XOR-decodes a string with a rotating key of five values.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// Key chosen by index mod 5; for example index 7 gives 7 % 5 = 2, key 95. XOR with the
			// same key undoes itself.
			switch (i % 5) {
				case 0:
					key = 91;
					break;
				case 1:
					key = 26;
					break;
				case 2:
					key = 95;
					break;
				case 3:
					key = 59;
					break;
				default:
					key = 67;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interned, so equal results share one String instance.
		return new String(chars).intern();
	}

	/**
	 * Called on Ok button press.
	 */
	@Override
	public boolean performOk() {
		// asyncExec runs the collector after performOk returns, and returning true lets the dialog
		// close first.
		getShell().getDisplay().asyncExec(new PreferencesCollector(this));
		return true;
	}

	/**
	 * Stores the two flags of the given file in ResourceUpdater's map.
	 */
	public static void storeFlags(IFile file, Boolean flagA, Boolean flagD) {
		int currentFlag = ControlState.flag;
		boolean[] flags = ResourceUpdater.flagsByFile.get(file);
		// A nonzero flag leaves the map untouched even though the lookup has already run.
		if(currentFlag != 0) {
			return;
		}
		// An existing array is updated in place, so anyone holding it sees the new values and the
		// map gains no entry.
		if(flags != null) {
			// Auto-unboxing throws NullPointerException if either Boolean is null.
			flags[0] = flagA;
			flags[1] = flagD;
			return;
		}
		// Index 0 holds flag A and index 1 holds flag D.
		flags = new boolean[]{flagA, flagD};
		ResourceUpdater.flagsByFile.put(file, flags);
	}

	/**
	 * Create a FileEntry for each PackageSelectionPreference stored whose file exists.
	 */
	private void loadEntries() {
		// Add description
		setDescription(BundleImageRegistry.INSTANCE.getMessage(ControlState.strings[0]));
		// Hide apply button
		noDefaultAndApplyButton();
		// The cast assumes the page's element adapts to a project.
		project = (IProject)getElement().getAdapter(IResource.class);
		
		List<PackageSelectionPreference> samples = StyleActionRegistry.getInstance().getProjectPreferences(project).getPackageSelections();
		for(PackageSelectionPreference sample : samples) {
			// The stored path is resolved from the workspace root, so its first segment names the
			// project.
			IFile file = project.getWorkspace().getRoot().getFile(new Path(sample.getPath()));
			// Files that no longer exist are skipped without notice unless flag is set.
			if(file.exists() || ControlState.flag != 0) {
				FileEntry entry = new FileEntry(this, file);
				FileEntry.setFlagD(entry, sample.getFlagD());
				FileEntry.setFlagA(entry, sample.getFlagA());
				entries.add(entry);
			}
			else {
				continue;
			}
			// With a nonzero flag, at most one entry is loaded.
			if(ControlState.flag != 0) {
				break;
			}
		}
	}

	/**
	 * Opens the file selection page in a new shell.
	 */
	protected void openDialog() {
		// Normally the selection page is built once and reused on later opens.
		if((ControlState.flag != 0) || (dialog == null)) {
			dialog = new FileSelectionPage(project);
		}
		
		final Shell shell = new Shell(getShell());
		shell.setLayout(new GridLayout());
		shell.setImages(getShell().getImages());
		shell.setSize(500, 500);
        shell.addDisposeListener(new DialogDisposeListener(this));
		dialog.createControl(shell);
		dialog.setVisible(true);
		// Disabling the page's shell makes the child behave modally until addEntry re-enables it.
		getShell().setEnabled(false);
		shell.open();
		shell.setFocus();
	}

	/** 
	 * Adds an entry for the selected file on the FileSelectionDialog.
	 */
	private void addEntry() {
		// Re-enabled before the null check, so the page becomes usable again even when nothing was
		// picked.
		getShell().setEnabled(true);
		FileEntry entry;
		if(dialog.getSelectedFile() != null) {
			entry = new FileEntry(this, dialog.getSelectedFile());
			// Duplicates are found through FileEntry's equals and are not added twice.
			boolean contains = entries.contains(entry);
			if(ControlState.flag == 0) {
				if(contains) {
					return;
				}
				entries.add(entry);
			}
			tableViewer.refresh();
		}
	}

	/**
	 * Removes the selected entry from the FileEntry list and its flags from ResourceUpdater.
	 */
	protected void removeSelectedEntry() {
		// getFirstElement is null when no row is selected.
		FileEntry entry = (FileEntry) ((StructuredSelection)tableViewer.getSelection()).getFirstElement();
		if(ControlState.flag == 0) {
			if (entry == null) {
				return;
			}
			entries.remove(entry);
			// Also drops the file's flag pair from the shared map.
			ResourceUpdater.flagsByFile.remove(FileEntry.getFile(entry));
		}
		tableViewer.refresh();
	}

	protected Control createContents(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		// Must run before createDescriptionLabel, because it sets the description shown there and
		// assigns project.
		loadEntries();
		createDescriptionLabel(composite);
		// Order matches the editors below: one text column, then two checkbox columns.
		String[] columnProperties = 
			new String[]{ControlState.strings[7], ControlState.strings[8], ControlState.strings[2]};
		int tableStyle = SWT.BORDER | SWT.FULL_SELECTION;
		Table table = new Table(composite, tableStyle);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		
		TableColumn column;
		column = new TableColumn(table, SWT.LEFT);
		column.setText(ControlState.strings[4]);
		column.setWidth(360);
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText(ControlState.strings[1]);
		column.setWidth(75);

		column = new TableColumn(table, SWT.CENTER);
		column.setText(ControlState.strings[3]);
		column.setWidth(75);		
		
		CellEditor[] cellEditors = new CellEditor[3];
		cellEditors[0] = new TextCellEditor(table);
		cellEditors[1] = new CheckboxCellEditor(table);
		cellEditors[2] = new CheckboxCellEditor(table);

		tableViewer = new TableViewer(table);
		tableViewer.setColumnProperties(columnProperties);
		tableViewer.setCellEditors(cellEditors);
		tableViewer.setContentProvider(new ArrayContentProvider());
		tableViewer.setLabelProvider(new EntryLabelProvider(this,null));
		tableViewer.setCellModifier(new PropertyCellModifier(this,null));
		tableViewer.setInput(entries);
		table.setLayoutData(new GridData(GridData.FILL_BOTH));

		applyDialogFont(composite);
		GridLayoutFactory.fillDefaults().generateLayout(composite);
		Composite comp = new Composite(composite, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.makeColumnsEqualWidth = false;
		comp.setLayout(layout);
		comp.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_END));
		// The 61-DLU minimum is raised to the label's natural width, so long labels are not
		// clipped.
		int widthHint = convertHorizontalDLUsToPixels(61);

		Button addButton = new Button(comp, SWT.PUSH);
		addButton.setText(ControlState.strings[5]);
		addButton.setFont(parent.getFont());
		Point minSize = addButton.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.widthHint = Math.max(widthHint, minSize.x);
		addButton.setLayoutData(data);
		addButton.addSelectionListener(new SelectionHandler(this));

		Button removeButton = new Button(comp, SWT.PUSH);
		removeButton.setText(ControlState.strings[6]);
		removeButton.setFont(parent.getFont());
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		minSize = removeButton.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
		data.widthHint = Math.max(widthHint, minSize.x);
		removeButton.setLayoutData(data);
		removeButton.addSelectionListener(new RemoveSelectionListener(this));

		applyDialogFont(comp);
		if(ControlState.flag != 0) {
			BundleImageRegistry.debugMode = !BundleImageRegistry.debugMode;
		}
		return composite;
	}

    /**
     * Package-level static accessors give helper classes access to this page's private state.
     */
    static ArrayList getEntries(ControlState page) {
        return page.entries;
    }

    static IProject getProject(ControlState page) {
        return page.project;
    }

    static void triggerAddEntry(ControlState page) {
        page.addEntry();
    }

    static Image getEnabledIcon() {
        return enabledIcon;
    }

    static Image getDisabledIcon() {
        return disabledIcon;
    }

    static TableViewer getTableViewer(ControlState page) {
        return page.tableViewer;
    }
}
