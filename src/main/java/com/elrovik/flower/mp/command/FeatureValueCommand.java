package com.elrovik.flower.mp.command;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.EMFEditPlugin;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Represents a value held in a specific structural feature of an EObject.
 */
public abstract class FeatureValueCommand extends DomainCommand {
	protected static final String label = EMFEditPlugin.INSTANCE.getString("");
	protected static final String description = EMFEditPlugin.INSTANCE.getString("");
	/**
	 * The owner whose feature is to be modified.
	 */
	protected EObject object;
	/**
	 * The feature holding the value.
	 */
	protected EStructuralFeature feature;
	/**
	 * The value that is set into or unset from the structural feature of the owner.
	 */
	protected Object value;

	/**
	 * Creates an instance with a domain, the owner, the feature, and the value.
	 */
	public FeatureValueCommand(EditingDomain domain, EObject object,
			EStructuralFeature feature, Object value, Command afterSave) {
		super(domain, afterSave, label, description);
		this.object = object;
		this.feature = feature;
		this.value = value;
	}
}
