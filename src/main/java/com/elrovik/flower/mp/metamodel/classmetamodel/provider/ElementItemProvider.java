package com.elrovik.flower.mp.metamodel.classmetamodel.provider;

import com.elrovik.flower.mediaprovider.ChangeContext;
import com.elrovik.flower.mediaprovider.ChangeHandler;
import com.elrovik.flower.mp.command.javatoflex.GSPropertyData;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.change.FeatureChange;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.Property;

/**
 * The class metamodel's item provider for UML elements; element and feature changes are ignored.
 */
public class ElementItemProvider extends org.eclipse.uml2.uml.edit.providers.ElementItemProvider implements ChangeHandler {

	public ElementItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	public void handleFeatureChange(ChangeContext changeContext, EObject eObject, FeatureChange featureChange) {
	}

	public void handleElementChange(ChangeContext changeContext, Element element, Set<EObject> added, Set<EObject> removed) {
	}

	public GSPropertyData createPropertyData(Property property) {
		return new GSPropertyData();
	}

	public List<Package> getPackages(Element element) {
		Package pkg = element.getNearestPackage();
		return pkg == null ? Collections.<Package>emptyList() : Collections.singletonList(pkg);
	}
}
