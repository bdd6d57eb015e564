/*
 * Runs an Eclipse command by turning its command id into a JFace action and running it. The id is
 * first looked up in the contribution repository's id map, and a found contribution is handed to
 * the action factory; otherwise the factory builds an action from the id alone. The handler always
 * reports itself enabled and handled and keeps no listeners, so whether anything runs depends on
 * each action's own enablement.
 */
package com.elrovik.flower.mp.eclipse;

import com.elrovik.flower.mp.contributions.FlowerContribution;
import com.elrovik.flower.mp.contributions.FlowerContributionRepository;
import com.elrovik.flower.mp.eclipse.navigator.action.ContributionActionFactory;
import com.elrovik.flower.mp.eclipse.navigator.action.ContributionAction;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.commands.IHandlerListener;
import org.eclipse.jface.action.Action;

public class ActionCommandHandler implements IHandler {

	@Override
	public void removeHandlerListener(IHandlerListener handlerListener) {
		// nothing to do
	}

	@Override
	public Object execute(ExecutionEvent executionEvent) throws ExecutionException {
		String commandID = executionEvent.getCommand().getId();
		
		FlowerContribution contributionItem = FlowerContributionRepository.INSTANCE.getContributionIdToContributionMap().get(commandID);
		Action action = null;
	
		// A registered contribution takes precedence, and createById is consulted only when the id
		// has none.
		if (contributionItem != null) {
				Object created = ContributionActionFactory.INSTANCE.create(contributionItem);
				// A factory result of any other type is dropped, which leaves action null, so
				// nothing runs.
				if (created instanceof ContributionAction)
					action = (ContributionAction)created;
		} else 
			action = ContributionActionFactory.INSTANCE.createById(commandID);

		if (action != null && action.isEnabled())
			action.run();
		
		return null;
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public boolean isHandled() {
		return true;
	}

	@Override
	public void dispose() {
		// nothing to do
	}

	@Override
	public void addHandlerListener(IHandlerListener handlerListener) {
		// nothing to do
	}
}
