/*
 * Command that accepts an element difference: it clears the element's sync flag through a
 * SetCommand, then resets the element and removes the difference with DiffSyncCommand helpers.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import org.eclipse.emf.edit.command.SetCommand;

import com.elrovik.emf.compare.diff.DiffElement;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncMetamodelPackage;

/**
 * Accepts an element found on one side only: it is synchronized from now on.
 */
public class ElementDiffCommand extends DiffSyncCommand {

	public ElementDiffCommand(DiffElement difference) {
		super(difference);
	}

	@Override
	public void execute() {
		CodeSyncElement element = (CodeSyncElement) difference.getElement();
		// The flag is changed through a SetCommand in the domain rather than set directly on the
		// object.
		appendAndExecute(SetCommand.create(domain, element, CodeSyncMetamodelPackage.eINSTANCE.getSyncFlagFeature(), Boolean.FALSE));
		resetElement(element);
		removeDifference(difference);
	}
}
