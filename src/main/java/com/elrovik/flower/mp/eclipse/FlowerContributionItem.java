/*
 * Fills a menu from the active workbench window's current selection. When the first selected
 * element is a file whose extension is a key in EditorRegistry.registry, the shared
 * NavigatorActionGroup is updated from the selection service and offered, followed by a separator.
 * Otherwise no items are contributed.
 */
package com.elrovik.flower.mp.eclipse;

import com.elrovik.flower.mediaprovider.EditorRegistry;
import com.elrovik.flower.mp.eclipse.navigator.action.NavigatorActionGroup;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.ISelectionService;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.CompoundContributionItem;

/* Contributes the navigator action to menus when the selected file has an extension
 * known to the editor registry. */
public class FlowerContributionItem extends CompoundContributionItem {
	
	/**
	 * One action group is reused for every menu fill, so its state reflects the last selection
	 * service it handled.
	 */
	NavigatorActionGroup navigatorAction = new NavigatorActionGroup();

	public FlowerContributionItem() {
		
	}

	public FlowerContributionItem(String id) {
		super(id);
	}
	
	protected IContributionItem[] getContributionItems() {
		
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		ISelectionService selectionService = window.getSelectionService();
		ISelection sel = selectionService.getSelection();
		
		if (sel != null && sel instanceof IStructuredSelection) {
			
			IStructuredSelection selection = (IStructuredSelection) sel;
			
			Object element = selection.getFirstElement();
			// Only the first element is tested, so a multi-selection that starts with a registered
			// file still shows the action.
			if (element instanceof IFile && EditorRegistry.registry.containsKey(((IFile)element).getFileExtension())) {
				navigatorAction.handleSelection(selectionService);
				
				return new IContributionItem[] { 
						new ActionContributionItem(navigatorAction), 
						new Separator() 
						};
			}
		}
		
		// An empty array, not null, tells the menu there is nothing to add.
		return new IContributionItem[0];
	}
}
