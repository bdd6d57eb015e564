/*
 * Action for selections made only of CodeSyncElement objects: it builds one compound command that
 * sets Marked and Hidden to true on each selected element and every nested CodeSyncElement below
 * it, and adds an AbstractEdgeCommand for each visited element that has an owner. That command
 * runs on the command stack of the first element's editing context. run uses the list stored by
 * updateSelection.
 */
package com.elrovik.flower.mp.eclipse.part;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.ui.action.CommandActionHandler;
import org.eclipse.jface.viewers.IStructuredSelection;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.command.AbstractEdgeCommand;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncMetamodelPackage;

public class SyncCommandHandler extends CommandActionHandler {

	private List<?> selectedObjects;

	public SyncCommandHandler() {
		super(null);
	}

	@Override
	public boolean updateSelection(IStructuredSelection selection) {
		// The list is stored even when this method returns false.
		selectedObjects = selection.toList();
		for (Object o : selectedObjects) {
			if (!(o instanceof CodeSyncElement)) {
				return false;
			}
		}
		
		// An empty selection disables the action.
		return !selectedObjects.isEmpty();
	}
	
	private void appendCommands(CodeSyncElement e, CompoundCommand cc, EditingContext ec) {
		// Only flags that are still false get a SetCommand.
		if (!e.isMarked()) {
			cc.append(new SetCommand(ec, e, CodeSyncMetamodelPackage.eINSTANCE.getCodeSyncElement_Marked(), true));
		}
		if (!e.isHidden()) {
			cc.append(new SetCommand(ec, e, CodeSyncMetamodelPackage.eINSTANCE.getCodeSyncElement_Hidden(), true));
		}
		if (e.getOwnerElement() != null) {
			cc.append(new AbstractEdgeCommand(ec, Collections.singleton(e.getOwnerElement())));
		}
		// Contained objects that are not CodeSyncElement instances are skipped.
		for (Iterator<EObject> i = e.eContents().iterator(); i.hasNext(); ) {
			Object o = i.next();
			if (o instanceof CodeSyncElement) {
				appendCommands((CodeSyncElement)o, cc, ec);
			}
		}
	}

	@Override
	public void run() {
		CompoundCommand cc = new CompoundCommand();
		EditingContext ec = null;
		for (Iterator<?> i = selectedObjects.iterator(); i.hasNext(); ) {
			CodeSyncElement e = (CodeSyncElement) i.next();
			// The editing context comes from the first element and is reused for the rest.
			if (ec == null) {
				ec = EditingContext.forObject(e);
			}
			appendCommands(e, cc, ec);
		}
		ec.getCommandStack().execute(cc);
	}

}
