/*
 * Makes a UML operation a code sync item that reports CODE_SYNC_OPERATION as its class, with item
 * state from CodeSyncItemMixin.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.internal.impl.OperationImpl;

public class CodeSyncOperationImpl extends OperationImpl implements CodeSyncOperation, CodeSyncItemMixin {
	protected CodeSyncOperationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncFeatures.CODE_SYNC_OPERATION;
	}

	/**
	 * Feature IDs from this count on, which are the ones the code sync class adds, are kept as
	 * dynamic settings.
	 */
	@Override
	protected int eStaticFeatureCount() {
		return UMLPackage.OPERATION_FEATURE_COUNT;
	}

	public Element createElement(EClass eClass) {
		return (Element) create(eClass);
	}
}
