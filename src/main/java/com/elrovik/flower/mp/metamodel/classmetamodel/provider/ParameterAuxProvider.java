/*
 * Extends the UML2 parameter item provider and registers it as a ChangeHandler, so parameters keep
 * the inherited display and editing behaviour. Change callbacks for them do nothing.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.provider;

import com.elrovik.flower.mediaprovider.ChangeContext;
import com.elrovik.flower.mediaprovider.ChangeHandler;

import java.util.Set;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.change.FeatureChange;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.edit.providers.ParameterItemProvider;

/**
 * Item provider for UML parameters; element and feature changes are ignored.
 */
public class ParameterAuxProvider extends ParameterItemProvider implements ChangeHandler {
	/**
	 * Passes the adapter factory to the UML2 item provider, which handles labels and children.
	 */
	public ParameterAuxProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * The added and removed sets are not read, so nothing is changed in the model.
	 */
	@Override public void handleElementChange(ChangeContext changeContext, Element element, Set<EObject> added, Set<EObject> removed) {

	}

	/**
	 * The featureChange is neither applied nor recorded.
	 */
	@Override public void handleFeatureChange(ChangeContext changeContext, EObject eObject, FeatureChange featureChange) {

	}
}
