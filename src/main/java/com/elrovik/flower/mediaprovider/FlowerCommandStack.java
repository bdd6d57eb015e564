/*
 * Tracks the command under execution and exposes the inherited listener collection.
 */
package com.elrovik.flower.mediaprovider;

import java.util.Collection;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandStackListener;

/**
 * A command stack that knows the command it is executing.
 */
public class FlowerCommandStack extends BasicCommandStack {

	private Command currentCommand;

	@Override
	public void execute(Command command) {
		Command previous = currentCommand;
		currentCommand = command;
		try {
			super.execute(command);
		} finally {
			// Restoring in finally lets nested executes work: when an inner command ends or
			// throws, the outer one is current again.
			currentCommand = previous;
		}
	}

	public Command getCurrentCommand() {
		return currentCommand;
	}

	public Collection<CommandStackListener> getListeners() {
		return listeners;
	}
}
