package com.elrovik.flower.mediaprovider;

import java.util.Comparator;

/**
 * Compares two command entries based on the order of the commands.
 */
class CommandOrderComparator implements Comparator
{
	final OrderedCompoundCommand command;

	CommandOrderComparator(OrderedCompoundCommand orderedCompoundCommand) {
		command = orderedCompoundCommand;
	}

	public int compare(Object object1, Object object2) {
		return ((Integer)((Object[])object1)[1]).compareTo((Integer)((Object[])object2)[1]);
	}
}
