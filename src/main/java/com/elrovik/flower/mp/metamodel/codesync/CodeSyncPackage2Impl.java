/*
 * Makes a UML interface realization a code sync element that reports CODE_SYNC_PACKAGE2 as its
 * class, with behavior from CodeSyncElementMixin.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.internal.impl.InterfaceRealizationImpl;

public class CodeSyncPackage2Impl extends InterfaceRealizationImpl implements CodeSyncPackage2, CodeSyncElementMixin {
	protected CodeSyncPackage2Impl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncFeatures.CODE_SYNC_PACKAGE2;
	}

	@Override
	protected int eStaticFeatureCount() {
		return UMLPackage.INTERFACE_REALIZATION_FEATURE_COUNT;
	}

	/**
	 * Throws ClassCastException if the created object is not a UML Element.
	 */
	public Element createElement(EClass eClass) {
		return (Element) create(eClass);
	}
}
