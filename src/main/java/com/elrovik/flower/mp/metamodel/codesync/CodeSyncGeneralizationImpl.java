/*
 * Makes a UML generalization object a code sync element: it reports CODE_SYNC_GENERALIZATION as
 * its class and takes its code sync behavior from CodeSyncElementMixin.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.internal.impl.GeneralizationImpl;

public class CodeSyncGeneralizationImpl extends GeneralizationImpl implements CodeSyncGeneralization, CodeSyncElementMixin {
	protected CodeSyncGeneralizationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncFeatures.CODE_SYNC_GENERALIZATION;
	}

	@Override
	protected int eStaticFeatureCount() {
		return UMLPackage.GENERALIZATION_FEATURE_COUNT;
	}

	/**
	 * Throws ClassCastException if the created object is not a UML Element.
	 */
	public Element createElement(EClass eClass) {
		return (Element) create(eClass);
	}
}
