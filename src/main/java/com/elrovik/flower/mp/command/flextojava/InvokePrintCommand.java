/*
 * Handles a print request by sending a PrintCommand over the inherited communication channel,
 * changing no model state.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mp.command.javatoflex.PrintCommand;

public class InvokePrintCommand extends AbstractEMFDiagramCommand {

	@Override
	public void executeCommand() {
		PrintCommand cmd = new PrintCommand();
		communicationChannel.sendCommand(cmd);
	}

}
