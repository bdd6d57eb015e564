/*
 * A compound command that applies a compare difference to the model in the code sync manager's
 * editing context. Its helpers append and execute sub-commands: removing a difference from its
 * container and detaching the owning group, or clearing an element's dirty flag and its owner's
 * sync state. Executing it runs the children first, then refreshes through the same command stack
 * when the manager has refresh enabled.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.DiffElement;
import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncMetamodelPackage;
import com.elrovik.flower.mp.metamodel.codesync.SyncStateCommand;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.uml2.uml.Element;

public class DiffSyncCommand extends CompoundCommand {
	protected EditingContext domain;
	protected DiffElement difference;
	
	public static int counter=0;
	
	public DiffSyncCommand(DiffElement difference) {
		super();
		this.difference = difference; 
		// The context is captured once here, so runInDomain and every sub-command use the one that
		// was current when the command was built.
		this.domain = CodeSyncManager.getInstance().getEditingContext();
	}

	protected boolean prepare() {
		return true;
	}
	
	@Override
	public void execute() {
		super.execute();
		applyChanges();
	}
	
	protected void applyChanges() {
		if (CodeSyncManager.getInstance().isRefreshEnabled()) {
			CodeSyncManager.getInstance().refresh(domain.getCommandStack());
		}
	}

	public void runInDomain() {
		domain.getCommandStack().execute(this);
	}

	protected void removeDifference(DiffElement diff) {
		EObject owner = diff.eContainer();
		EReference owningFeature = diff
				.eContainmentFeature();
		appendAndExecute(RemoveCommand.create(domain, owner, owningFeature, diff));
		// The container is cast to DiffGroup, so a difference must sit directly inside a group or
		// this cast throws.
		appendAndExecute(new DetachCommand(domain, (com.elrovik.emf.compare.diff.DiffGroup) owner));
	}

	protected void resetElement(CodeSyncElement elem) {
		appendAndExecute(new SetCommand(domain, elem, CodeSyncMetamodelPackage.eINSTANCE.getCodeSyncElement_Dirty(), false));
		Element owner = elem.getOwner();
		if (owner instanceof CodeSyncElement)
			appendAndExecute(new SyncStateCommand((CodeSyncElement) owner, false));
	}
}
