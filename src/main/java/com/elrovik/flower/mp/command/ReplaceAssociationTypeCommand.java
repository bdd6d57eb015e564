/*
 * Execute records which member ends have the old type and sets them to the new one; undo restores
 * exactly those ends, and redo reapplies the recorded list.
 */
package com.elrovik.flower.mp.command;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Type;

/**
 * Makes the ends of an association that had the old type have the new one.
 */
public class ReplaceAssociationTypeCommand extends AbstractCommand {

	private Association association;

	private Type oldType;

	private Type newType;

	private List<Property> replaced = new ArrayList<Property>();

	public ReplaceAssociationTypeCommand(EditingDomain domain, Association association, Type oldType, Type newType) {
		this.association = association;
		this.oldType = oldType;
		this.newType = newType;
	}

	@Override
	protected boolean prepare() {
		// No checks, so canExecute reports true.
		return true;
	}

	public void execute() {
		// Clearing first keeps a repeated execute from listing ends twice.
		replaced.clear();
		for (Property end : association.getMemberEnds())
			if (end.getType() == oldType)
				replaced.add(end);
		redo();
	}

	public void redo() {
		for (Property end : replaced)
			end.setType(newType);
	}

	@Override
	public void undo() {
		// Only ends changed by the last execute are reset, even if others had the new type.
		for (Property end : replaced)
			end.setType(oldType);
	}
}
