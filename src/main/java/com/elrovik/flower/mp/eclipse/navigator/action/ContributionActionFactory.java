package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.contributions.FlowerActionContribution;
import com.elrovik.flower.mp.contributions.FlowerContribution;
import com.elrovik.flower.mp.contributions.FlowerMenuContribution;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.PlatformUI;

/**
 * Makes the workbench items of the contributions: a menu for a menu contribution, else an action
 * on the selection of the active part.
 */
public class ContributionActionFactory {

	public static final ContributionActionFactory INSTANCE = new ContributionActionFactory();

	public Object create(FlowerContribution contribution) {
		if (contribution instanceof FlowerMenuContribution) {
			ImageMenuManager menu = new ImageMenuManager(contribution.getLabel(), contribution.getContributionId());
			for (FlowerContribution child : ((FlowerMenuContribution) contribution).getSubContributions()) {
				Object item = create(child);
				if (item instanceof IAction) {
					menu.add((IAction) item);
				} else {
					menu.add((IContributionItem) item);
				}
			}
			return menu;
		}
		return new EditorAction((FlowerActionContribution) contribution, getSelectionProvider());
	}

	/**
	 * @return the action of a command that is no contribution
	 */
	public Action createById(String id) {
		if (EObjectSelectionAction.class.getName().equals(id)) {
			return new EObjectSelectionAction(getSelectionProvider(), null);
		}
		return null;
	}

	private ISelectionProvider getSelectionProvider() {
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart().getSite().getSelectionProvider();
	}
}
