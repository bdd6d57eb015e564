/*
 * Base command for detaching the properties editor: execution queues a
 * DetachPropertiesViewRunnable for this command on the workbench display, and subclasses supply
 * afterDetach for the follow-up step.
 */
package com.elrovik.flower.mp.eclipse.command.flextojava;

import com.elrovik.flower.mp.command.flextojava.AbstractSimpleCommand;
import com.elrovik.flower.mp.propeditor.PropertiesEditor;

import java.util.Observer;

import org.eclipse.ui.PlatformUI;

public abstract class DetachPropertiesEditorCommand extends AbstractSimpleCommand {
	
	/**
	 * Private, so DetachPropertiesViewRunnable reaches it only through the static accessors below.
	 */
	private Observer observer;
	
	public abstract void afterDetach(PropertiesEditor propertiesEditor);
	
	@Override
	public void executeCommand() {
		// asyncExec returns at once, so the detach happens later on the UI thread, after
		// executeCommand has returned.
		PlatformUI.getWorkbench().getDisplay().asyncExec(new DetachPropertiesViewRunnable(this));
	}
	
	// accessors used by DetachPropertiesViewRunnable
	static Observer setObserver(DetachPropertiesEditorCommand command, Observer observer) {
		command.observer = observer;
		// Returns its argument so a caller can store the observer and use it in one expression.
		return observer;
	}
	
	static Observer getObserver(DetachPropertiesEditorCommand command) {
		return command.observer;
	}
	
	/**
	 * Other commands in this package read this and skip their work while it is nonzero; this class
	 * never changes it.
	 */
	public static int busyFlag = 0;
}
