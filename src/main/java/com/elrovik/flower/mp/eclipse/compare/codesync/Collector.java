package com.elrovik.flower.mp.eclipse.compare.codesync;

import org.eclipse.emf.edit.command.SetCommand;

import com.elrovik.emf.compare.diff.DiffElement;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncMetamodelPackage;

/**
 * Accepts a difference without looking into it: its element is marked synced and the
 * difference goes.
 */
public class Collector extends DiffSyncCommand {

	public Collector(DiffElement difference) {
		super(difference);
	}

	@Override
	public void execute() {
		appendAndExecute(SetCommand.create(domain, difference.getElement(), CodeSyncMetamodelPackage.eINSTANCE.getSyncedFeature(), Boolean.TRUE));
		removeDifference(difference);
	}
}
