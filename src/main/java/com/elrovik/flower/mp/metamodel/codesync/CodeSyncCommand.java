/*
 * An EMF command whose label and description are each read once, in a static initializer, from the
 * EMF edit plug-in's resource strings, so every instance shares the same two texts.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.edit.EMFEditPlugin;

public class CodeSyncCommand extends AbstractCommand {
	protected static final String label;
	
	protected static final String description; 

	static {
		 label = EMFEditPlugin.INSTANCE.getString("");
		 description = EMFEditPlugin.INSTANCE.getString("");
	}

	public CodeSyncCommand() {
		super(label, description);
	}
	
	public void execute() {
		
	}

	@Override
	public void redo() {
		
	}

}
