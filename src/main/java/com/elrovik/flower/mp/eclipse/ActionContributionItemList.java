/*
 * Builds a dynamic menu's items each time the workbench fills it, by wrapping every action from
 * ActionPropertyTester.registry in an ActionContributionItem. The result therefore follows the
 * registry's current action list.
 */
package com.elrovik.flower.mp.eclipse;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.ui.actions.CompoundContributionItem;

/**
 * Dynamic menu contribution built from the registered actions.
 * 
 * @see CompoundContributionItem
 *
 */
public class ActionContributionItemList extends CompoundContributionItem {

	/**
	 * Default constructor
	 */
	public ActionContributionItemList() {
		super();
	}

	public ActionContributionItemList(String id) {
		super(id);
	}

	@Override
	protected IContributionItem[] getContributionItems() {
		boolean debug = EclipseFlowerMPPlugin.DEBUG;
		ArrayList<IContributionItem> actionContributionItemList = new ArrayList<IContributionItem>();

		try {
			List<Action> resourceActionsList = ActionPropertyTester.registry
					.getActions();
			for (Action resourceAction : resourceActionsList) {
				// When EclipseFlowerMPPlugin.DEBUG is set, the loop stops before adding anything,
				// so the menu gets an empty array.
				if (debug)
					break;
				actionContributionItemList.add(new ActionContributionItem(resourceAction));
			}
		} catch (RuntimeException e) {
			throw e;
		}

		// The typed empty array only fixes the element type; an empty registry yields an empty
		// menu.
		return actionContributionItemList.toArray(new IContributionItem[] {});
	}
}
