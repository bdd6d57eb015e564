/*
 * Sets the sync-excluded feature of each selected object to the syncExcluded field, all inside one
 * compound command. Each SetCommand uses its own object's editing domain. The compound runs on the
 * domain found for the last object.
 */
package com.elrovik.flower.mp.metamodel.codesync.action;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.contributions.FlowerActionContribution;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncFeatures;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncNodeType;

import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Takes the selected code sync roots into the code sync.
 */
public class RegisterAction extends FlowerActionContribution {

	/**
	 * Value written by run; it is false unless a subclass sets it in its constructor.
	 */
	protected boolean syncExcluded;

	public RegisterAction() {
		getClassesVisibility().add(CodeSyncNodeType.class);
	}

	@Override
	public void run(List<?> selection) {
		CompoundCommand command = new CompoundCommand();
		EditingDomain domain = null;
		for (Object object : selection) {
			domain = EditingContext.getEditingDomain(object);
			command.append(SetCommand.create(domain, object, CodeSyncFeatures.CODE_SYNC_NODE_TYPE__SYNC_EXCLUDED, syncExcluded));
		}
		// An empty selection leaves domain null, so nothing executes.
		if (domain != null) {
			domain.getCommandStack().execute(command);
		}
	}
}
