/*
 * Wraps a single command so it runs as a compound command tied to an EditingContext, and lets
 * subclasses veto it through canRun. The wrapped command joins the child list only in prepare, so
 * a null command or a false canRun makes the wrapper non-executable. hasReferenceCommand inspects
 * the context's command stack to tell whether the current command is, or begins with, an edge
 * command.
 */
package com.elrovik.flower.mp.command;

import java.util.List;

import com.elrovik.flower.mediaprovider.EditingContext;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class DomainCommand extends CompoundCommand {

	public static boolean enabled;
	protected Command command;
	protected EditingContext flowerDomain;

	private static final String domainPrefix = ""; 
	
	public DomainCommand(EditingDomain domain, Command command, String label, String description) {
		this(domain, command);
		setLabel(label);
		setDescription(description);
	}
	
	public DomainCommand(EditingDomain domain, Command command) {
		// Any other domain type is rejected, since flowerDomain is later used for the command
		// stack lookup.
		if (!(domain instanceof EditingContext))
			throw new IllegalArgumentException(domainPrefix + domain);
		this.flowerDomain = (EditingContext)domain;
		this.command = command;
	}
	
	public Command getCommand() {
		return command;
	}

	public EditingContext getFlowerDomain() {
		return flowerDomain;
	}
	
	protected boolean canRun() {
		return true;
	}
	
	@Override
	protected boolean prepare() {
		if (command != null && canRun()) {
			// Adding here rather than in the constructor keeps the child list empty until the
			// framework prepares the command for its canExecute check.
			commandList.add(command);
			return super.prepare();
		}
		return false;
	}

	protected boolean hasReferenceCommand() {
		Command referenceCommand = flowerDomain.getFlowerCommandStack().getCurrentCommand();
		if (referenceCommand instanceof AbstractEdgeCommand)
			return true;
		// For a compound only the first child is checked, so an edge command further down its list
		// is not detected.
		if (referenceCommand instanceof CompoundCommand) {
			CompoundCommand flowerCommand = (CompoundCommand)referenceCommand;
			List<Command> commandList = flowerCommand.getCommandList();
			if (commandList != null && commandList.size() > 0 && commandList.get(0) instanceof AbstractEdgeCommand)
				return true;
		}
		return false;
	}
}
