/*
 * Collects commands with integer priorities. When the command is prepared, it sorts them by
 * ascending priority and appends them to the compound list before the normal preparation runs.
 * Collections.sort is stable, so priorities 5, 1, 5 run the command with 1 first and then the two
 * 5s in the order they were added.
 */
package com.elrovik.flower.mediaprovider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;

/**
 * Compound command that appends its commands sorted by priority when prepared.
 */
public class OrderedCompoundCommand extends CompoundCommand {
	private List<Object[]> commandEntries = new ArrayList<Object[]>();
	
	public void addCommand(Command command, int priority) {
		commandEntries.add(new Object[]{command,priority});
	}
	
	@Override
	protected boolean prepare() {
		Collections.sort(commandEntries,new CommandOrderComparator(this));
		for (Object[] cmdEntry : commandEntries) {
			commandList.add((Command)cmdEntry[0]);
		}
		return super.prepare();
	}
	
	public boolean isEmpty() {
		return commandEntries.isEmpty();
	}
}
