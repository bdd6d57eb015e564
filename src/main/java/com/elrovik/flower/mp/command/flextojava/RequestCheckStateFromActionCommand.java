package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mp.command.javatoflex.InvokeFlexCallbackCommand;
import com.elrovik.flower.mp.contributions.FlowerActionContribution;
import com.elrovik.flower.mp.contributions.FlowerContributionRepository;

/**
 * Asks the action whether it is checked for the current selection and sends the answer back to Flex through a callback.
 */
public class RequestCheckStateFromActionCommand extends InvokeActionCommand2 {

	private long callbackId;


	public long getCallbackId() {
		return callbackId;
	}

	public void setCallbackId(long callbackId) {
		this.callbackId = callbackId;
	}

	@Override
	public void executeCommand() {
		FlowerActionContribution action=(FlowerActionContribution)FlowerContributionRepository.INSTANCE.getContributionIdToContributionMap().get(flowerActionId);
		communicationChannel.sendCommand(new InvokeFlexCallbackCommand(callbackId, action.isChecked(getSelectedObjects(action.getSelectionMode()))));		
	}

}
