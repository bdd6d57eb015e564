/*
 * Reacts to one configuration property of a DifferenceTreeViewer. It first moves the tree
 * selection to the item for the new value, then rebuilds the tree's pop-up menu from the actions
 * offered for that difference. The selectionFromTree flag, which SelectionSyncRunnable also sets,
 * suppresses the reselect when the tree itself caused the change, and it is cleared on the first
 * event that sees it.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.DiffElement;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.TreeItem;

class MenuUpdateListener implements IPropertyChangeListener {
	final DifferenceTreeViewer view;

	public MenuUpdateListener(DifferenceTreeViewer view) {
		this.view = view;
	}

	private final static String propertyKey;

	// the property key is stored XOR-encoded and decoded when the class is loaded
	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 40;
				break;
			case 1:
				key = 76;
				break;
			case 2:
				key = 4;
				break;
			case 3:
				key = 83;
				break;
			default:
				key = 99;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		propertyKey = new String(chars).intern();
	}

	public void propertyChange(final PropertyChangeEvent event) {
		if (!event.getProperty().equals(propertyKey))
			return;

		selectChangedItem(event);
		rebuildMenu(event);
	}

	private void selectChangedItem(final PropertyChangeEvent event) {
		// the change came from a selection in the tree itself
		if (view.selectionFromTree) {
			view.selectionFromTree = false;
			return;
		}
		TreeItem newItem = (TreeItem) view.testFindItem(event.getNewValue());
		if (newItem != null) {
			view.setSelection(new StructuredSelection(newItem.getData()), true);
			view.expandToLevel(newItem.getData(), 0);
		}
	}

	private void addMenuItem(Action action) {
		MenuItem item = new MenuItem(view.contextMenu, SWT.PUSH);
		item.setText(action.getText());
		// A new Image is built for each item from the action's descriptor and is disposed together
		// with the item. Disposing the old menu in rebuildMenu therefore also frees the images of
		// that menu's items.
		Image image = new Image(null, action.getImageDescriptor().getImageData());
		item.setImage(image);
		item.addDisposeListener(e -> image.dispose());
		item.setEnabled(action.isEnabled());

		item.addSelectionListener(new ActionRunSelectionListener(this, action));
	}
	
	private void rebuildMenu(final PropertyChangeEvent event) {
		DiffElement difference = (DiffElement) event.getNewValue();
		// The previous menu is disposed before a new one replaces it, so repeated changes do not
		// leave old menus behind.
		if (view.contextMenu != null)
			view.contextMenu.dispose();
		view.contextMenu = new Menu(view.getTree().getShell(), SWT.POP_UP);
		for (Object action : view.actionProvider.getActions(difference))
			addMenuItem((Action) action);
		// The separator is added even when one or both of the action lists are empty.
		new MenuItem(view.contextMenu, SWT.SEPARATOR);
		for (Object action : view.actionProvider.getCommonActions())
			addMenuItem((Action) action);
		view.getTree().setMenu(view.contextMenu);
	}

}
