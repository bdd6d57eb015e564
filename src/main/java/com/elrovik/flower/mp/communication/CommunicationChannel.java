/*
 * Buffers outgoing Java-to-Flex commands in one compound command and passes them to the subclass's
 * dispatchCommand on flush, while incoming Flex-to-Java commands are bound to this channel and
 * run. queueCommand only buffers, but both send methods buffer and then flush, so earlier queued
 * commands go out with them.
 */
package com.elrovik.flower.mp.communication;

import com.elrovik.flower.mp.command.flextojava.FlexToJavaCommand;
import com.elrovik.flower.mp.command.javatoflex.AbstractJavaToFlexCommand;
import com.elrovik.flower.mp.command.javatoflex.JavaToFlexCompoundCommand;

public abstract class CommunicationChannel
{

	public void queueCommand (Object command)
	{
		if (command == null)
			return;
		addCommand (command, false);
	}
	
	protected abstract void dispatchCommand (Object command);

	private JavaToFlexCompoundCommand pendingCommands;
	
	public void flushCommands ()
	{
		if (pendingCommands == null)
				return;
		// A single buffered command is dispatched unwrapped; for example, queueing A and then
		// calling sendCommand(B) dispatches the compound [A, B].
		if (pendingCommands.getCommandsList ().size () > 1)
			dispatchCommand (pendingCommands);
		else 
			dispatchCommand (pendingCommands.getCommandsList ().get (0));
		pendingCommands = null;
	}

	private void addCommand (Object command, boolean send_first)
	{
		// create a new compound command if the previous one was flushed.
		if (pendingCommands == null)
			pendingCommands = new JavaToFlexCompoundCommand ();
		// A prioritized command goes to index 0, so queued A followed by sendPrioritizedCommand(B)
		// sends [B, A].
		if (send_first)
			pendingCommands.appendCommand (0, (AbstractJavaToFlexCommand) command);
		else
			pendingCommands.appendCommand ((AbstractJavaToFlexCommand) command);
	}

	public void executeCommand (Object arg)
	{
		FlexToJavaCommand command = (FlexToJavaCommand) arg;
		command.setCommunicationChannel (this);
		command.executeCommand ();
	}

	public void sendCommand (Object command)
	{
		addCommand (command, false);
		flushCommands ();
	}

	public void sendPrioritizedCommand (Object command)
	{
		addCommand (command, true);
		flushCommands ();
	}

	public static boolean bypass;
}
