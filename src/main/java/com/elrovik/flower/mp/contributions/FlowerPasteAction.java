/*
 * An EMF paste action whose command pastes into one selected object through PasteObjectCommand.
 */
package com.elrovik.flower.mp.contributions;

import com.elrovik.flower.mp.command.PasteObjectCommand;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.ui.action.PasteAction;

class FlowerPasteAction extends PasteAction {
	final PasteFlowerAction owner;

	FlowerPasteAction(PasteFlowerAction owner) {
		this.owner = owner;
	}
	
	@Override
	public Command createCommand(Collection<?> selection) {
		// Only a one-item selection, and that item must be an EObject, yields a paste command; a
		// selection of any other size gets the unexecutable command.
		if (selection.size() == 1)
			return new PasteObjectCommand(domain, (EObject) selection
					.toArray()[0], null, 0);
		return UnexecutableCommand.INSTANCE;
	}
}
