/*
 * Builds a bottom-tabbed folder whose first tab is the model tree and whose second is the details
 * tree, and routes every lookup to the selected tab, so indexes into items follow the folder's
 * selection index. Selecting differences selects their items on the current tab and shows the
 * first one's element on the details tab. getDifferences reports which of the viewer's differences
 * are scrolled into view, descending into groups.
 */
package com.elrovik.emf.compare.ui;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.ScrollBar;

import com.elrovik.emf.compare.diff.DiffElement;
import com.elrovik.emf.compare.diff.DiffGroup;

/**
 * One side of the compare viewer: a folder of two pages, the tree of the model and the
 * details of the selected element.
 */
public class CompareTreeViewer {

	protected final CompareConstants constants;

	protected final int mode;

	/**
	 * Pages in tab order, so index i holds the page of tab i.
	 */
	protected final List<CompareTreePage> items = new ArrayList<CompareTreePage>();

	protected final CTabFolder list;

	/**
	 * Tab 0, the model tree.
	 */
	protected CompareTreePage activePage;

	protected CompareTreePage detailsPage;

	protected BridgeController bridgeController;

	public CompareTreeViewer(CompareConstants constants, Composite parent, int mode) {
		this.constants = constants;
		this.mode = mode;
		list = new CTabFolder(parent, SWT.BOTTOM);
		activePage = createTargetPage(list);
		detailsPage = createSourcePage(list);
		addPage(activePage, Node2.getString("CompareTreeViewer.tree"));
		addPage(detailsPage, Node2.getString("CompareTreeViewer.details"));
		// Selects tab 0 so that lookups by selection index start from a valid index.
		list.setSelection(0);
		list.addSelectionListener(new ActionSelectionListener(this));
	}

	private void addPage(CompareTreePage page, String text) {
		CTabItem item = new CTabItem(list, SWT.NONE);
		item.setText(text);
		item.setControl(page.getControl());
		items.add(page);
	}

	public Control getControl() {
		return list;
	}

	public void setInput(Object input) {
		// The same input, by identity, refreshes both pages instead of rebuilding the tree.
		if (activePage.getInput() != input) {
			activePage.setInput(input);
		} else {
			activePage.refresh();
			detailsPage.refresh();
		}
	}

	public void handleSelection() {
		constants.refreshLayout();
	}

	public List<DiffElement> getDiffs() {
		return constants.getDifferences();
	}

	public void applySelection(List<DiffElement> selection) {
		// Selects on the current tab's page; an empty selection leaves the details tab as it was.
		items.get(list.getSelectionIndex()).setSelection(selection);
		if (!selection.isEmpty()) {
			detailsPage.setInput(adaptElement(selection.get(0).getElement()));
		}
	}

	protected CompareTreePage createSourcePage(Composite pagesParent) {
		return new CompareTreePage(pagesParent, mode, this);
	}

	protected CompareTreePage createTargetPage(Composite pagesParent) {
		return new CompareTreePage(pagesParent, mode, this);
	}

	protected EObject adaptElement(EObject element) {
		return element;
	}

	public DiffItem getItem(DiffElement difference) {
		// Null when the difference has no element; otherwise the item is searched on the current
		// tab's page.
		return difference.getElement() == null ? null : items.get(list.getSelectionIndex()).getItem(difference.getElement());
	}

	protected SelectionAdapter createSelectionListener() {
		return null;
	}

	public void setBridgeController(BridgeController bridgeController) {
		this.bridgeController = bridgeController;
		for (CompareTreePage page : items) {
			// Each page's vertical scroll bar notifies the controller, which refreshes the layout
			// so the lines follow the scrolling.
			ScrollBar bar = page.getTree().getVerticalBar();
			if (bar != null) {
				bar.addSelectionListener(bridgeController);
			}
		}
	}

	public BridgeController getBridgeController() {
		return bridgeController;
	}

	/**
	 * The differences whose items show on the current page.
	 */
	public List<DiffElement> getDifferences() {
		List<DiffElement> visible = new ArrayList<DiffElement>();
		addVisible(getDiffs(), visible);
		return visible;
	}

	private void addVisible(List<DiffElement> differences, List<DiffElement> visible) {
		CompareTreePage page = items.get(list.getSelectionIndex());
		for (DiffElement difference : differences) {
			DiffItem item = getItem(difference);
			// An item is visible when its bounds meet the tree's client area. Groups are always
			// descended, so a child in view is added even when its group is scrolled out.
			if (item != null && item.getItem().getBounds().intersects(page.getTree().getClientArea())) {
				visible.add(difference);
			}
			if (difference instanceof DiffGroup) {
				addVisible(((DiffGroup) difference).getChildren(), visible);
			}
		}
	}
}
