package com.elrovik.flower.mp.metamodel.classmetamodel.command;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * A change of the values of a many-valued feature at an index; the subclass builds the
 * command for the edges from the new and the current values.
 */
public abstract class IndexedCollectionCommand extends CollectionCommandBase {

	protected int index;

	public IndexedCollectionCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection, int index, Command replacedCommand) {
		super(domain, owner, feature, collection, replacedCommand);
		this.index = index;
	}

	protected abstract void buildAssociationCommand(Collection<?> collection);

	@Override
	protected void buildMemberCommand() {
		buildAssociationCommand(collection);
	}
}
