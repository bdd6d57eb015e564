package com.elrovik.flower.mp.metamodel.codesync;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;

import com.elrovik.flower.mp.command.FeatureCompoundCommand;

/**
 * Adds code sync elements to their owner and records their owner reference as pending, so that
 * the next run places their code under the owner's.
 */
public class CodeSyncAddCommand extends FeatureCompoundCommand {
	public CodeSyncAddCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection, Command command) {
		super(domain, owner, feature, collection, command);
		EReference opposite = feature instanceof EReference ? ((EReference) feature).getEOpposite() : null;
		if (opposite != null)
			for (Object element : collection)
				if (element instanceof CodeSyncElement)
					append(new FeatureValueCommand(domain, (CodeSyncElement) element, opposite, owner));
	}
}
