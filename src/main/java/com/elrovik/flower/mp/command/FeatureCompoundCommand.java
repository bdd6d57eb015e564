package com.elrovik.flower.mp.command;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Runs a command that changes a feature of an object, together with the commands appended to
 * it; the label is the wrapped command's.
 */
public class FeatureCompoundCommand extends CompoundCommand {

	protected EditingDomain domain;

	protected EObject object;

	protected EStructuralFeature feature;

	protected Object value;

	public FeatureCompoundCommand(EditingDomain domain, EObject object, EStructuralFeature feature, Object value, Command command) {
		super(command.getLabel(), command.getDescription());
		this.domain = domain;
		this.object = object;
		this.feature = feature;
		this.value = value;
		append(command);
	}
}
