/*
 * An action labelled with the navigator view's name. handleSelection must run before run: it keeps
 * only the IFile elements of a structured selection. run opens the view, loads each file through
 * the code-sync manager and registers a one-shot listener before selecting and revealing the
 * files. It then schedules collapsing and refreshing.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.eclipse.CodeSyncManager;
import com.elrovik.flower.mp.eclipse.navigator.NavigatorViewProvider;

import java.util.ArrayList;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.ISelectionService;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;

/**
 * Shows the selected model files in the navigator: opens their models, selects them, then
 * collapses and refreshes them; the navigator's default action runs on the new selection.
 */
public class NavigatorActionGroup extends Action {

	private final ArrayList<IFile> files = new ArrayList<IFile>();

	public NavigatorActionGroup() {
		setText(PlatformUI.getWorkbench().getViewRegistry().find(NavigatorViewProvider.VIEW_ID).getLabel());
	}

	public void handleSelection(ISelectionService selectionService) {
		// Cleared first so each call reflects only the current selection; a non-structured
		// selection leaves the list empty, and run then selects nothing.
		files.clear();
		ISelection selection = selectionService.getSelection();
		if (selection instanceof IStructuredSelection) {
			for (Object element : ((IStructuredSelection) selection).toList()) {
				if (element instanceof IFile) {
					files.add((IFile) element);
				}
			}
		}
	}

	@Override
	public void run() {
		CommonNavigator navigator;
		try {
			navigator = (CommonNavigator) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView(NavigatorViewProvider.VIEW_ID);
		} catch (PartInitException e) {
			throw new RuntimeException(e);
		}
		for (IFile file : files) {
			CodeSyncManager.INSTANCE.get(file);
		}
		// Added before selectReveal so the listener sees the selection change that selectReveal
		// causes.
		navigator.getCommonViewer().addSelectionChangedListener(new OneShotSelectionListener(this, navigator.getCommonViewer()));
		navigator.selectReveal(new StructuredSelection(files));
		// The task gets a copy because the next handleSelection clears and refills files.
		PlatformUI.getWorkbench().getDisplay().asyncExec(new CollapseRefreshTask(this, new ArrayList<IFile>(files)));
	}
}
