package com.elrovik.flower.mp.eclipse.errormechanism;

import com.elrovik.flower.mp.eclipse.BundleImageRegistry;

import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

/**
 * Exactly what it is supposed to be: the table 
 * where the errors are displayed.
 * 
 */
public class ErrorTablePanel {

	private List<String> columnProperties = Arrays.asList(new String[]{messageKeys[0], messageKeys[1]});
	
	private List<ErrorEntry> entries;

	private Table table;
	
	private TableViewer viewer;
	
	/**
	 * @param composite container
	 * @param entries list holding the errors
	 */
	public ErrorTablePanel(final Composite composite, final List<ErrorEntry> entries) {
		this.entries = entries;
		initialize(composite);
	}
	
	/**
	 * We create a table with this structure:
	 * 
	 * <pre>
	 * 							columns
	 *         _________________________________________
	 *        |              |                          |
	 *        |______________|__________________________|
	 * rows  .|              |                          |
	 *       .|              |                          |
	 *       .|              |                          |
	 *        |              |                          |
	 *        |______________|__________________________|
	 * </pre>
	 * 
	 * We put a limit on the text of the error messages.
	 * 
	 * We add errors to this table.
	 * 
	 */
	private void initialize(final Composite composite) {
		createTable(composite);
		createViewer();
		viewer.setContentProvider(new ErrorListContentProvider(this));
		viewer.setLabelProvider(new ErrorLabelProvider());
		viewer.setInput(entries);
	}
	
	/**
	 * We create the table.
	 * 
	 */
	private void createTable(final Composite composite) {
		table = new Table(composite, SWT.SINGLE 
										| SWT.H_SCROLL 
										| SWT.V_SCROLL 
										| SWT.BORDER 
										| SWT.HIDE_SELECTION 
										| SWT.FULL_SELECTION);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.grabExcessVerticalSpace = true;
		gridData.horizontalSpan = 2;
		gridData.heightHint = 300;
		table.setLayoutData(gridData);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		
		TableColumn selected = new TableColumn(table, SWT.CENTER, 0);
		selected.setText("");
		selected.setWidth(20);
		TableColumn description = new TableColumn(table, SWT.LEFT, 1);
		description.setText(BundleImageRegistry.INSTANCE.getMessage(messageKeys[2]));
		description.setWidth(400);
	}
	
	/**
	 * We create a table viewer and sets it properties.
	 * 
	 * Changes notified by the cell modifier update the viewer.
	 * 
	 */
	private void createViewer() {
		viewer = new TableViewer(table);
		viewer.setUseHashlookup(true);
		viewer.setColumnProperties(columnProperties.toArray(new String[0]));
		
		CellEditor[] editors = new CellEditor[columnProperties.size()];
		editors[0] = new CheckboxCellEditor(table);
		TextCellEditor textEditor = new TextCellEditor(table);
		((Text) textEditor.getControl()).setTextLimit(60);
		editors[1] = textEditor;
		viewer.setCellEditors(editors);
		
		ErrorCellModifier modifier = new ErrorCellModifier(this);
		modifier.getChangeObservable().addObserver(new ErrorTableObserver(this));
		viewer.setCellModifier(modifier);
	}
	
	public List<String> getColumnProperties() {
		return columnProperties;
	}
	
	public Table getTable() {
		return table;
	}

	public TableViewer getViewer() {
		return viewer;
	}
	
	static TableViewer viewerOf(final ErrorTablePanel panel) {
		return panel.viewer;
	}
	
	private static final String[] messageKeys = new String[] {"",
														"",
														""};
}
