/*
 * Supplies the navigator's actions and keeps a static reference to the provider last initialized.
 * init wires the linker, native drag and drop and the open-diagram default action. fillContextMenu
 * creates the other menu actions on first use and adds those that apply to the selection.
 * fillActionBars builds the global action manager, rename editor and edit handlers once and only
 * re-registers them afterwards. updateActionBars moves the command stack listener to the domain of
 * the current selection.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.FlowerAction;
import com.elrovik.flower.mp.contributions.SemanticElementUtil;
import com.elrovik.flower.mp.eclipse.navigator.NativeDND;
import com.elrovik.flower.mp.eclipse.navigator.NavigatorLinker;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.ICommonActionConstants;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonMenuConstants;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;
import org.eclipse.uml2.uml.Element;

/**
 * The actions of the navigator: open diagram (the default action), show diagram in the active
 * editor, add to diagram, synchronize with the code and the actions of the selection's definition
 * in the context menu; rename in place and the global edit actions,
 * routed to the model's contributions or to the text of the in-place editor.
 */
public class NavigatorContext extends CommonActionProvider implements Expression {

	/**
	 * Set in init and cleared in dispose only if it still refers to this provider, so disposing an
	 * older provider does not clear a newer one.
	 */
	public static NavigatorContext instance;

	private IViewPart viewPart;
	private StructuredViewer viewer;
	private OpenDiagramAction defaultAction;
	private ShowDiagramAction showDiagramAction;
	private AddToDiagramAction addToDiagramAction;
	private SynchronizeAction synchronizeAction;
	private SynchronizeAction forceSynchronizeAction;
	private GlobalActionManager globalActionManager;
	private DividerComposite dividerComposite;
	private ActionHandler actionHandler;
	private EditingDomain listenedDomain;
	/**
	 * Selection provider for adding elements to the active diagram editor; it exists from
	 * construction and is shared through getImplementation.
	 */
	private final FcImplementation implementation = new FcImplementation();

	/**
	 * dividerComposite is created in fillActionBars, which also registers this action, so the
	 * action is only reachable after that setup.
	 */
	private final IAction renameAction = new Action() {
		public void run() {
			Object element = getSelection().getFirstElement();
			if (element instanceof Element) {
				dividerComposite.edit((Element) element);
			}
		}
	};

	/**
	 * @return the selection with the related elements in place of their wrappers
	 */
	public static IStructuredSelection adaptSelection(IStructuredSelection selection) {
		return new StructuredSelection(SemanticElementUtil.unwrapElements(selection.toList()));
	}

	@Override
	public void init(ICommonActionExtensionSite site) {
		super.init(site);
		instance = this;
		viewer = site.getStructuredViewer();
		viewPart = (IViewPart) ((ICommonViewerWorkbenchSite) site.getViewSite()).getPart();
		new NavigatorLinker((CommonNavigator) viewPart);
		NativeDND.activate();
		defaultAction = new OpenDiagramAction(this);
	}

	@Override
	public void fillContextMenu(IMenuManager menu) {
		if (defaultAction.isEnabled()) {
			menu.appendToGroup(ICommonMenuConstants.GROUP_OPEN, defaultAction);
		}
		// The add, synchronize and force-synchronize actions are created together on the first
		// menu, so checking one field covers all three.
		if (addToDiagramAction == null) {
			addToDiagramAction = new AddToDiagramAction(viewer);
			synchronizeAction = new SynchronizeAction(this);
			forceSynchronizeAction = new SynchronizeAction(this, true);
		}
		menu.appendToGroup(ICommonMenuConstants.GROUP_OPEN, addToDiagramAction);
		// The force variant is shown only alongside the normal one, under the normal action's
		// enablement.
		if (synchronizeAction.isEnabled()) {
			menu.appendToGroup(ICommonMenuConstants.GROUP_GENERATE, synchronizeAction);
			menu.appendToGroup(ICommonMenuConstants.GROUP_GENERATE, forceSynchronizeAction);
		}
		fillDefinitionActions(menu);
		if (showDiagramAction == null) {
			showDiagramAction = new ShowDiagramAction(this);
		}
		if (showDiagramAction.isEnabled()) {
			menu.appendToGroup(ICommonMenuConstants.GROUP_OPEN, showDiagramAction);
		}
	}

	/**
	 * Adds the actions of the selection's definition, those with sub-actions as submenus.
	 */
	void fillDefinitionActions(IMenuManager menu) {
		// The editing context comes from the first selected element only; without one, no
		// definition actions are added.
		EditingContext context = EditingContext.getEditingContext(getSelection().getFirstElement());
		if (context == null) {
			return;
		}
		for (FlowerAction action : context.getUserData().getActions()) {
			FlowerActionWrapper wrapper = new FlowerActionWrapper(action, action.getSubActions() != null);
			// Leaf actions get this provider as handler and go straight into the menu; an action
			// with sub-actions becomes a submenu of wrappers built with false, only one level
			// deep, and the group receives the handler instead.
			if (action.getSubActions() == null) {
				wrapper.setHandler(this);
				if (wrapper.isEnabled()) {
					menu.appendToGroup(ICommonMenuConstants.GROUP_ADDITIONS, wrapper);
				}
				continue;
			}
			List<FlowerActionWrapper> children = new ArrayList<FlowerActionWrapper>();
			for (FlowerAction subAction : action.getSubActions()) {
				children.add(new FlowerActionWrapper(subAction, false));
			}
			wrapper.setChildren(children);
			ActionGroupMenuManager group = new ActionGroupMenuManager(wrapper);
			group.setHandler(this);
			if (group.isEnabled()) {
				menu.appendToGroup(ICommonMenuConstants.GROUP_ADDITIONS, group);
			}
		}
	}

	@Override
	public void fillActionBars(IActionBars actionBars) {
		// The open and rename handlers are set on every call, before the one-time setup below.
		actionBars.setGlobalActionHandler(ICommonActionConstants.OPEN, defaultAction);
		actionBars.setGlobalActionHandler(ActionFactory.RENAME.getId(), renameAction);
		if (globalActionManager != null) {
			globalActionManager.registerGlobalHandlers(actionBars);
			return;
		}
		globalActionManager = new GlobalActionManager(actionBars);
		dividerComposite = new DividerComposite((TreeViewer) viewer, globalActionManager);
		ActionHost actionHost = new ActionHost(globalActionManager, actionBars);
		// The action host follows viewer selection changes; the action handler wraps it and is the
		// command stack listener that updateActionBars attaches.
		viewer.addSelectionChangedListener(actionHost);
		actionHandler = new ActionHandler(actionHost);
		ActionBarHandlers handlers = new ActionBarHandlers(viewer);
		handlers.createActions();
		// The manager keeps these viewer-bound actions as fallbacks for when no in-place text is
		// attached.
		globalActionManager.setCutAction(handlers.cutAction);
		globalActionManager.setCopyAction(handlers.copyAction);
		globalActionManager.setPasteAction(handlers.pasteAction);
		globalActionManager.setDeleteAction(handlers.deleteAction);
		globalActionManager.setUndoAction(handlers.undoAction);
		globalActionManager.setRedoAction(handlers.redoAction);
	}

	/**
	 * Listens to the command stack of the selection's model.
	 */
	@Override
	public void updateActionBars() {
		// Before fillActionBars has run there is no listener to attach.
		if (actionHandler == null) {
			return;
		}
		EditingDomain domain = SemanticElementUtil.getEditingDomain(adaptSelection(getSelection()).toList());
		// The same domain, both null included, means the listener is already on the right command
		// stack.
		if (domain == listenedDomain) {
			return;
		}
		if (listenedDomain != null) {
			listenedDomain.getCommandStack().removeCommandStackListener(actionHandler);
		}
		listenedDomain = domain;
		if (domain != null) {
			domain.getCommandStack().addCommandStackListener(actionHandler);
		}
	}

	@Override
	public void dispose() {
		if (listenedDomain != null) {
			listenedDomain.getCommandStack().removeCommandStackListener(actionHandler);
		}
		if (instance == this) {
			instance = null;
		}
		super.dispose();
	}

	public IAction getDefaultAction() {
		return defaultAction;
	}

	public FcImplementation getImplementation() {
		return implementation;
	}

	public IViewPart getViewPart() {
		return viewPart;
	}

	public IStructuredSelection getSelection() {
		// Without an action context the empty selection is returned, so callers need not check for
		// null.
		return getContext() == null ? StructuredSelection.EMPTY : (IStructuredSelection) getContext().getSelection();
	}

	public IStructuredSelection getStructuredSelection() {
		return getSelection();
	}
}
