/*
 * Runs a list of commands as one compound diagram command. execute first runs the base behaviour.
 * Each list entry that is an AbstractEMFDiagramCommand then receives this command's editing domain
 * and diagram and is appended and executed in list order; entries of other Command types are
 * passed over. The compound's label is taken from the first entry.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mp.command.MergeableCommand;

import java.util.List;

import org.eclipse.emf.common.command.Command;

public class FlexToJavaCompoundCommand extends AbstractEMFDiagramCommand implements MergeableCommand {
	
	private List<Command> commandsList;
	private boolean mergeWithPreviousCommand;

	public boolean isMergeWithPreviousCommand() {
		return mergeWithPreviousCommand;
	}

	public void setMergeWithPreviousCommand(boolean mergeWithPreviousCommand) {
		this.mergeWithPreviousCommand = mergeWithPreviousCommand;
	}
	
	public List<Command> getCommandsList() {
		return commandsList;
	}
	
	public void setCommandsList(List<Command> commandsList) {
		this.commandsList = commandsList;
	}

	@Override
	public void execute() {
		super.execute();
		
		for (Command command : commandsList){
			if(command instanceof AbstractEMFDiagramCommand){
				// Domain and diagram are set before appendAndExecute so that each child works on
				// the same domain and diagram as this compound.
				AbstractEMFDiagramCommand tmp = (AbstractEMFDiagramCommand)command;
				tmp.setEditingDomain(getEditingDomain());
				tmp.setDiagram(getDiagram());
				appendAndExecute(tmp);
			}
		}
		// The label comes from the first entry even when that entry was passed over for not being
		// an AbstractEMFDiagramCommand.
		if(commandsList != null && commandsList.size() > 0)
			setLabel(commandsList.get(0).getLabel());
	}

}
