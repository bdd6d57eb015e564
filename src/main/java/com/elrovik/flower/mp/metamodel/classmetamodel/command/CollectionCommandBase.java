package com.elrovik.flower.mp.metamodel.classmetamodel.command;

import com.elrovik.flower.mp.command.FeatureCollectionCommand;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * A change of the values of a many-valued feature, followed by the command the subclass
 * builds from the values (for the edges of the relationship).
 */
public abstract class CollectionCommandBase extends FeatureCollectionCommand {

	protected EditingDomain domain;
	protected EObject owner;
	protected Collection<?> values;
	protected Command associationCommand;

	public CollectionCommandBase(EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection, Command replacedCommand) {
		super(domain, owner, feature, collection, replacedCommand);
		this.domain = domain;
		this.owner = owner;
	}

	protected abstract void buildMemberCommand();

	@Override
	protected boolean prepare() {
		values = new ArrayList<Object>((Collection<?>) owner.eGet(feature));
		buildMemberCommand();
		boolean result = super.prepare();
		if (result && associationCommand != null)
			commandList.add(associationCommand);
		return result;
	}
}
