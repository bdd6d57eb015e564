/*
 * A compound command that takes its label from a string lookup at construction, always reports
 * itself prepared, runs its children through the superclass and can never be undone.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.flower.mediaprovider.RuntimeFlags;

import org.eclipse.emf.common.command.CompoundCommand;

public class CodeSyncCommand2 extends CompoundCommand {
	private static final String labelKey = "";
	
	public CodeSyncCommand2() {
		super();
        setLabel(((RuntimeFlags) CodeSyncImages.instance).getString(labelKey));
	}

	protected boolean prepare() {
		return true;
	}
	
	@Override
	public void execute() {
		super.execute();
	}
	
	public boolean canUndo() {
		return false;
	}
}
