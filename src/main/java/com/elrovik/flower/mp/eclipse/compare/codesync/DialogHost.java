/*
 * A compare tree page that is also its own content, label and cell provider. It shows the elements
 * from ElementContentProvider as a flat two-column table of feature name and value, and it lists
 * differences by their label. Only the value column has a cell editor, CodeSyncDialogCellEditor.
 * That editor gets its starting text through getInitialValue and its open state through the
 * dialogOpen flag, and modify ignores whatever value comes back.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;

import com.elrovik.emf.compare.diff.DiffElement;
import com.elrovik.emf.compare.ui.CompareTreePage;
import com.elrovik.emf.compare.ui.DiffItem;
import com.elrovik.flower.mp.metamodel.codesync.FeatureValueHolder;

/**
 * The details of the element selected on one side of the code sync compare: its features with
 * their values, and its differences. A long value opens, read-only, in a dialog.
 */
public class DialogHost extends CompareTreePage implements ITreeContentProvider, ITableLabelProvider, ICellModifier {

	/**
	 * Column property names; canModify uses them to tell the value column from the feature column.
	 */
	private static final String FEATURE_COLUMN = "feature";

	private static final String VALUE_COLUMN = "value";

	private final ElementContentProvider elementContentProvider = new ElementContentProvider();

	private final FeatureLabelProvider featureLabelProvider = new FeatureLabelProvider();

	/**
	 * Whether the value dialog is open; setWaitingForInput and setDialogOpen both write it.
	 */
	private boolean dialogOpen;

	public DialogHost(Composite parent, int mode, CodeSyncCompareViewer parentViewer) {
		super(parent, mode, parentViewer);
		getTree().setHeaderVisible(true);
		// Feature name at index 0 and value at index 1, the same indexes getColumnText uses.
		new TreeColumn(getTree(), SWT.LEFT).setWidth(150);
		new TreeColumn(getTree(), SWT.LEFT).setWidth(300);
		viewer.setContentProvider(this);
		viewer.setLabelProvider(this);
		viewer.setColumnProperties(new String[] { FEATURE_COLUMN, VALUE_COLUMN });
		// Index 0 has no editor, so only the value column can be edited.
		viewer.setCellEditors(new CellEditor[] { null, new CodeSyncDialogCellEditor(this, getTree()) });
		viewer.setCellModifier(this);
		getTree().addPaintListener(new DiffPaintListener(this));
	}

	public void setWaitingForInput(boolean waiting) {
		dialogOpen = waiting;
	}

	/**
	 * These static accessors let classes in the package read a given host's flag, selection text
	 * and mode.
	 */
	static boolean isDialogOpen(DialogHost host) {
		return host.dialogOpen;
	}

	static void setDialogOpen(DialogHost host, boolean open) {
		host.dialogOpen = open;
	}

	static String getInitialValue(DialogHost host) {
		// Only the first selected element counts; with nothing selected the editor starts empty.
		Object selected = ((IStructuredSelection) host.viewer.getSelection()).getFirstElement();
		return selected == null ? "" : host.getColumnText(selected, 1);
	}

	static int getMode(DialogHost host) {
		return host.mode;
	}

	/**
	 * Only top-level tree items are visited, which covers the whole tree, since hasChildren is
	 * false for every element.
	 */
	public List<DiffItem> getDiffItems() {
		List<DiffItem> items = new ArrayList<DiffItem>();
		for (TreeItem item : getTree().getItems()) {
			if (item.getData() instanceof DiffElement) {
				items.add(new DiffItem(item));
			}
		}
		return items;
	}

	public Object[] getElements(Object inputElement) {
		return elementContentProvider.getElements(inputElement);
	}

	/**
	 * The table is flat: no element has children.
	 */
	public Object[] getChildren(Object parentElement) {
		return new Object[0];
	}

	/**
	 * Every row's parent is the viewer input.
	 */
	public Object getParent(Object element) {
		return viewer.getInput();
	}

	public boolean hasChildren(Object element) {
		return false;
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	/**
	 * For a feature, the value text is read from the input EObject with eGet and printed with
	 * String.valueOf, so a null value shows as "null"; if the input is not an EObject the text is
	 * empty. Elements of no known kind show their toString in both columns.
	 */
	public String getColumnText(Object element, int columnIndex) {
		if (element instanceof EStructuralFeature) {
			if (columnIndex == 0) {
				return featureLabelProvider.getText(element);
			}
			Object input = viewer.getInput();
			return input instanceof EObject ? String.valueOf(((EObject) input).eGet((EStructuralFeature) element)) : "";
		}
		if (element instanceof FeatureValueHolder) {
			return columnIndex == 0 ? ((FeatureValueHolder) element).getName() : String.valueOf(((FeatureValueHolder) element).getValue());
		}
		if (element instanceof DiffElement) {
			// A difference has a label only in the feature column.
			return columnIndex == 0 ? LabelServices.adapterFactory.getLabel((DiffElement) element) : "";
		}
		return String.valueOf(element);
	}

	/**
	 * Any row except a difference can be edited in the value column.
	 */
	public boolean canModify(Object element, String property) {
		return VALUE_COLUMN.equals(property) && !(element instanceof DiffElement);
	}

	/**
	 * The editor starts from the same text the value column shows.
	 */
	public Object getValue(Object element, String property) {
		return getColumnText(element, 1);
	}

	public void modify(Object element, String property, Object value) {
	}

	public void addListener(ILabelProviderListener listener) {
	}

	public void removeListener(ILabelProviderListener listener) {
	}

	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	public void dispose() {
	}
}
