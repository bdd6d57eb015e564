/*
 * A UML interface that also acts as a code sync element, with CODE_SYNC_INTERFACE as its static
 * class; objects it creates come from the code sync factory's createVariant, so its properties,
 * operations and generalizations are built as code sync variants.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.internal.impl.InterfaceImpl;

public class CodeSyncFactoryBase extends InterfaceImpl implements CodeSyncInterface, CodeSyncElementMixin {
	protected CodeSyncFactoryBase() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncFeatures.CODE_SYNC_INTERFACE;
	}

	@Override
	protected int eStaticFeatureCount() {
		return UMLPackage.INTERFACE_FEATURE_COUNT;
	}

	/**
	 * The cast requires CodeSyncFactory.instance to be a CodeSyncFactoryImpl.
	 */
	@Override
	protected EObject create(EClass eClass) {
		return ((CodeSyncFactoryImpl) CodeSyncFactory.instance).createVariant(eClass);
	}

	public Element createElement(EClass eClass) {
		return (Element) create(eClass);
	}
}
