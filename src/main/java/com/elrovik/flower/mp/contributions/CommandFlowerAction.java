/*
 * Abstract base for flower actions that keep a selection, an editing domain and a command;
 * subclasses supply performAction, and isEnabled always returns true whatever the selection.
 */
package com.elrovik.flower.mp.contributions;

import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.domain.EditingDomain;

public abstract class CommandFlowerAction extends FlowerActionContribution {

	protected List<?> selection;
	protected EditingDomain selEditingDomain;
	protected Command command;

	public CommandFlowerAction() {
		actionKind = 2;
	}

	@Override
	public boolean isEnabled(List<?> selection) {
		return true;
	}

	protected abstract void performAction(List<?> selection);

	/**
	 * Returns the inherited editingDomain field, not the selEditingDomain field declared here.
	 */
	public EditingDomain getEditingDomain(){
		return editingDomain;
	}
}
