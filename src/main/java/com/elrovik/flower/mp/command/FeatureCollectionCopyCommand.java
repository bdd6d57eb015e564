package com.elrovik.flower.mp.command;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.EMFEditPlugin;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Represents a collection of items held in a specific structural feature of an
 * EObject. The items are kept in a copy of the given collection.
 */
public abstract class FeatureCollectionCopyCommand extends DomainCommand {
	protected static final String label = EMFEditPlugin.INSTANCE.getString("");
	protected static final String description = EMFEditPlugin.INSTANCE.getString("");
	/**
	 * The owner whose feature is to be modified.
	 */
	protected EObject object;
	/**
	 * The feature holding the collection.
	 */
	protected EStructuralFeature feature;
	/**
	 * The collection of items.
	 */
	protected Collection<Object> collection;

	/**
	 * Creates an instance with a domain, the owner, the feature, and the collection
	 * of items.
	 */
	public FeatureCollectionCopyCommand(EditingDomain domain, EObject object,
			EStructuralFeature feature, Collection<?> collection, Command afterSave) {
		super(domain, afterSave, label, description);
		this.object = object;
		this.feature = feature;
		this.collection = collection==null ? null : new ArrayList<Object>(collection);
	}

	public Collection<?> getCollection() {
		return collection;
	}
}
