package com.elrovik.flower.mp.command;

public interface MergeableCommand {
	/**
	 * Returns true if this command should be merged with the previous command.
	 */
	public boolean isMergeWithPreviousCommand();
}
