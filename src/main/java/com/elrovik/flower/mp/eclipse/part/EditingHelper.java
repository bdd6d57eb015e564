/*
 * Keeps four EMF command actions, cut, copy, paste and delete, in step with the model view's tree
 * selection, and offers them as the view's global handlers and as context-menu entries.
 * updateActions must run before contributeToActionBars or menuAboutToShow, since those use the
 * arrays it creates. Once action bars have been given, each later update also refreshes them.
 * dispose unregisters the handlers from the last action bars given.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.ui.action.CommandActionHandler;
import org.eclipse.emf.edit.ui.action.CopyAction;
import org.eclipse.emf.edit.ui.action.CutAction;
import org.eclipse.emf.edit.ui.action.DeleteAction;
import org.eclipse.emf.edit.ui.action.PasteAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.actions.ActionFactory;

/**
 * The edit actions of the model tree, on the editing domain of its selection: in its context
 * menu and as the global actions of the view.
 */
class EditingHelper implements IMenuListener {

	final ModelViewPart owner;
	private CommandActionHandler[] actions;
	private String[] actionIds;
	private IActionBars actionBars;
	private EditingDomain editingDomain;

	EditingHelper(ModelViewPart owner) {
		this.owner = owner;
	}

	/**
	 * Gives the actions the selection of the tree; creates them first when asked.
	 */
	public void updateActions(boolean create) {
		// The actions are created on the first call even when create is false; passing true
		// replaces them, and action bars keep the old instances until contributeToActionBars runs
		// again.
		if (create || actions == null) {
			actions = new CommandActionHandler[] { new CutAction(), new CopyAction(), new PasteAction(), new DeleteAction() };
			// actionIds is index-aligned with actions: entry i is the workbench id under which
			// actions[i] is registered.
			actionIds = new String[] { ActionFactory.CUT.getId(), ActionFactory.COPY.getId(), ActionFactory.PASTE.getId(), ActionFactory.DELETE.getId() };
		}
		IStructuredSelection selection = (IStructuredSelection) owner.getViewer().getSelection();
		// The domain is taken from the first selected element only; an empty selection leaves
		// every action with a null domain.
		editingDomain = selection.isEmpty() ? null : AdapterFactoryEditingDomain.getEditingDomainFor(selection.getFirstElement());
		for (CommandActionHandler action : actions) {
			action.setEditingDomain(editingDomain);
			// The domain is set before updateSelection because the actions build their commands
			// from it.
			action.updateSelection(selection);
		}
		if (actionBars != null) {
			actionBars.updateActionBars();
		}
	}

	/**
	 * Kept so that later updateActions and dispose calls reach the same action bars.
	 */
	public void contributeToActionBars(IActionBars actionBars, boolean update) {
		this.actionBars = actionBars;
		for (int i = 0; i < actions.length; i++) {
			actionBars.setGlobalActionHandler(actionIds[i], actions[i]);
		}
		if (update) {
			actionBars.updateActionBars();
		}
	}

	public void menuAboutToShow(IMenuManager manager) {
		for (CommandActionHandler action : actions) {
			manager.add(action);
		}
	}

	public EditingDomain getEditingDomain() {
		return editingDomain;
	}

	/**
	 * Setting each id to null removes the handlers; nothing happens when no action bars were ever
	 * given.
	 */
	public void dispose() {
		if (actionBars != null) {
			for (String id : actionIds) {
				actionBars.setGlobalActionHandler(id, null);
			}
		}
	}
}
