/*
 * Builds the delete, undo, redo, cut, copy and paste actions and registers them as the workbench's
 * global action handlers. Each action wraps a contribution looked up by class name in the
 * contribution repository and is bound to the selection provider given at construction.
 * createActions must run before registerGlobalHandlers, or null handlers are registered;
 * initActions calls them in that order and then queues an ActionBarsUpdater on the UI thread. With
 * skipDelete set, delete is neither built nor registered.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.contributions.CopyContribution;
import com.elrovik.flower.mp.contributions.CutContribution;
import com.elrovik.flower.mp.contributions.DeleteContribution;
import com.elrovik.flower.mp.contributions.FlowerActionContribution;
import com.elrovik.flower.mp.contributions.FlowerContributionRepository;
import com.elrovik.flower.mp.contributions.PasteContribution;
import com.elrovik.flower.mp.contributions.RedoContribution;
import com.elrovik.flower.mp.contributions.UndoContribution;

import java.util.Map;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

/**
 * A container for undo, redo, copy, paste, delete and cut actions that can be
 * registered as action bar handlers.
 * 
 */
public class ActionBarHandlers {

	protected ContributionAction undoAction;

	protected ContributionAction redoAction;

	protected ContributionAction cutAction;

	protected ContributionAction copyAction;

	protected ContributionAction pasteAction;

	protected ContributionAction deleteAction;

	/**
	 * Shared by every action built in createActions, so they all act on the same selection.
	 */
	protected ISelectionProvider selectionProvider;

	protected EditingDomain editingDomain;

	/**
	 * Skip the delete action.
	 */
	private boolean skipDelete = false;

	public ActionBarHandlers(ISelectionProvider selectionProvider) {
		this.selectionProvider = selectionProvider;
	}

	public ActionBarHandlers(ISelectionProvider selectionProvider,
			boolean skipDelete) {
		this(selectionProvider);
		this.skipDelete = skipDelete;
	}

	/**
	 * Each contribution is fetched by the fully qualified name of its contribution class; a name
	 * absent from the map gives the ContributionAction constructor a null contribution.
	 */
	public void createActions() {
		Map contributions = FlowerContributionRepository.INSTANCE
				.getContributionIdToContributionMap();
		// When BaseNavigatorAction.disabledChecks is true only paste is built, so the other fields
		// keep their earlier values (null on a fresh instance) and registerGlobalHandlers passes
		// those on.
		if (!BaseNavigatorAction.disabledChecks) {
			if (!skipDelete)
				deleteAction = new ContributionAction(
						(FlowerActionContribution) contributions.get(DeleteContribution.class.getName()),
						selectionProvider);
			undoAction = new ContributionAction((FlowerActionContribution) contributions
					.get(UndoContribution.class.getName()), selectionProvider);
			redoAction = new ContributionAction((FlowerActionContribution) contributions
					.get(RedoContribution.class.getName()), selectionProvider);
			cutAction = new ContributionAction((FlowerActionContribution) contributions.get(CutContribution.class
					.getName()), selectionProvider);
			copyAction = new ContributionAction((FlowerActionContribution) contributions.get(CopyContribution.class
					.getName()), selectionProvider);
		}
		pasteAction = new ContributionAction((FlowerActionContribution) contributions.get(PasteContribution.class
				.getName()), selectionProvider);
	}

	public void initActions(IActionBars toolBarManager) {
		createActions();
		registerHandlersAsync(toolBarManager);
	}

	/**
	 * The delete handler is left untouched under skipDelete, matching createActions.
	 */
	public void registerGlobalHandlers(IActionBars bars) {
		if (!skipDelete)
			bars.setGlobalActionHandler((ActionFactory.DELETE.getId()), deleteAction);
        bars.setGlobalActionHandler((ActionFactory.CUT.getId()), cutAction);
        bars.setGlobalActionHandler((ActionFactory.COPY.getId()), copyAction);
        bars.setGlobalActionHandler((ActionFactory.PASTE.getId()), pasteAction);
        bars.setGlobalActionHandler((ActionFactory.UNDO.getId()), undoAction);
        bars.setGlobalActionHandler((ActionFactory.REDO.getId()), redoAction);
	}
	
	/**
	 * Handlers are set at once; the ActionBarsUpdater is queued with asyncExec, so it runs on the
	 * UI thread after the current event.
	 */
	public void registerHandlersAsync(final IActionBars bars) {
		registerGlobalHandlers(bars);
        PlatformUI.getWorkbench().getDisplay().asyncExec(new ActionBarsUpdater(this, bars));
	}
}
