package com.elrovik.flower.mp.metamodel.codesync;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;

import com.elrovik.flower.mp.command.FeatureCompoundCommand;

/**
 * Removes elements from a feature of a code sync element and records the feature as pending.
 */
public class CodeSyncRemoveCommand extends FeatureCompoundCommand {
	public CodeSyncRemoveCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection, Command command) {
		super(domain, owner, feature, collection, command);
		if (owner instanceof CodeSyncElement)
			append(new FeatureValueCommand(domain, (CodeSyncElement) owner, feature, collection));
	}
}
