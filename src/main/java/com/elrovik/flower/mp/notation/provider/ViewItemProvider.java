/*
 * Item provider for views that differs from the reflective one only in how add commands are built.
 */
package com.elrovik.flower.mp.notation.provider;

import com.elrovik.flower.mp.command.ViewAddCommand;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ReflectiveItemProvider;

/**
 * Adds to a view through a {@link ViewAddCommand}, which makes a transient view persistent first.
 */
public class ViewItemProvider extends ReflectiveItemProvider {

	public ViewItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Every add command built for a view, whatever the feature, becomes a ViewAddCommand with the
	 * same domain, owner, feature, collection and index.
	 */
	@Override
	protected Command createAddCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection, int index) {
		return new ViewAddCommand(domain, owner, feature, collection, index);
	}

}
