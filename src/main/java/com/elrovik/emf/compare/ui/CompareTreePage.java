/*
 * Shows a model as a multi-selection tree through the shared composed adapter factory. It turns
 * differences into tree items by searching the created items for the one whose data is the
 * difference's element. Expansion listeners, and selection listeners when the side provides one,
 * report to the owning side.
 */
package com.elrovik.emf.compare.ui;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

import com.elrovik.emf.compare.CompareItemProviders;
import com.elrovik.emf.compare.diff.DiffElement;

/**
 * A tab of one side of the compare viewer: a tree of the model, whose items are found by
 * their elements.
 */
public class CompareTreePage {

	protected final TreeViewer viewer;

	protected final CompareTreeViewer parentViewer;

	protected final int mode;

	public CompareTreePage(Composite parent, int mode, CompareTreeViewer parentViewer) {
		this.mode = mode;
		this.parentViewer = parentViewer;
		viewer = new TreeViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		viewer.setContentProvider(new AdapterFactoryContentProvider(CompareItemProviders.getAdapterFactory()));
		viewer.setLabelProvider(new AdapterFactoryLabelProvider(CompareItemProviders.getAdapterFactory()));
		getTree().addTreeListener(new TreeExpansionListener(parentViewer));
		// The base side returns null, so no listener is added unless a subclass supplies one.
		SelectionAdapter listener = parentViewer.createSelectionListener();
		if (listener != null) {
			getTree().addSelectionListener(listener);
		}
	}

	public Tree getTree() {
		return viewer.getTree();
	}

	public Control getControl() {
		return viewer.getControl();
	}

	public Object getInput() {
		return viewer.getInput();
	}

	public void setInput(Object input) {
		viewer.setInput(input);
		// Expanding all creates an item for every element, which findItem needs because it walks
		// only created items.
		viewer.expandAll();
	}

	public void refresh() {
		viewer.refresh();
	}

	public void setSelection(List<DiffElement> differences) {
		List<TreeItem> selection = new ArrayList<TreeItem>();
		for (DiffElement difference : differences) {
			// Looked up through the owning side, which searches its current tab; differences
			// without an item are skipped.
			DiffItem item = parentViewer.getItem(difference);
			if (item != null) {
				selection.add(item.getItem());
			}
		}
		// An empty list clears the selection; otherwise the first item found is scrolled into
		// view.
		getTree().setSelection(selection.toArray(new TreeItem[selection.size()]));
		if (!selection.isEmpty()) {
			getTree().showItem(selection.get(0));
		}
	}

	public DiffItem getItem(EObject element) {
		TreeItem item = findItem(getTree().getItems(), element);
		return item == null ? null : new DiffItem(item);
	}

	private TreeItem findItem(TreeItem[] items, Object element) {
		for (TreeItem item : items) {
			// Compares by identity, not equals, and searches depth first, so the first match in
			// tree order wins; for example, an element under the first root is found before one
			// under the second.
			if (item.getData() == element) {
				return item;
			}
			TreeItem found = findItem(item.getItems(), element);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
