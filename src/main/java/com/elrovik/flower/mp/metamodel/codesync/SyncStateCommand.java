/*
 * Undoable command that sets the dirty feature of a code sync element to a fixed value. execute
 * saves the previous value before applying the new one, so undo restores it and redo applies the
 * new value again. prepare refuses a null element.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.common.command.AbstractCommand;

/**
 * Marks a code sync element as changed (or no longer changed); undoable.
 */
public class SyncStateCommand extends AbstractCommand {

	private final CodeSyncElement element;

	private final boolean value;

	private Object oldValue;

	public SyncStateCommand(CodeSyncElement element, boolean value) {
		this.element = element;
		this.value = value;
	}

	@Override
	protected boolean prepare() {
		return element != null;
	}

	public void execute() {
		oldValue = element.eGet(CodeSyncMetamodelPackage.eINSTANCE.getCodeSyncElement_Dirty());
		redo();
	}

	@Override
	public void undo() {
		element.eSet(CodeSyncMetamodelPackage.eINSTANCE.getCodeSyncElement_Dirty(), oldValue);
	}

	public void redo() {
		element.eSet(CodeSyncMetamodelPackage.eINSTANCE.getCodeSyncElement_Dirty(), value);
	}
}
