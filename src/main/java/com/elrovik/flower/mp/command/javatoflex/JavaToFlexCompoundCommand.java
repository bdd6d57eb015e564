/*
 * Groups several Java-to-Flex commands into one serializable command, held in order in a list that
 * starts empty; commands go at the end or at an index, and toString appends the list to the class
 * name.
 */
package com.elrovik.flower.mp.command.javatoflex;

import java.util.ArrayList;
import java.util.List;

public class JavaToFlexCompoundCommand extends AbstractJavaToFlexCommand {

	private static final long serialVersionUID = 1L;

	private List<AbstractJavaToFlexCommand> commandsList = new ArrayList<AbstractJavaToFlexCommand>();

	public List<AbstractJavaToFlexCommand> getCommandsList() {
		return commandsList;
	}

	public void setCommandsList(List<AbstractJavaToFlexCommand> commandsList) {
		this.commandsList = commandsList;
	}

	public void appendCommand(AbstractJavaToFlexCommand command) {
		commandsList.add(command);
	}

	public void appendCommand(int index, AbstractJavaToFlexCommand command) {
		commandsList.add(index, command);
	}

	@Override
	public String toString() {
		return super.toString() + commandsList;
	}
}
