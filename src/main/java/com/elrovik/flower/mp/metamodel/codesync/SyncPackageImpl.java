/*
 * Implements a UML package that reports the code sync package class as its type. Its value lies
 * past the static UML package features, so getValue and setValue go through reflective eGet and
 * eSet. createElement builds an element of any given class through create.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.internal.impl.PackageImpl;

public class SyncPackageImpl extends PackageImpl implements CodeSyncPackage, CodeSyncElementMixin {
	protected SyncPackageImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncFeatures.CODE_SYNC_PACKAGE;
	}

	@Override
	protected int eStaticFeatureCount() {
		return UMLPackage.PACKAGE_FEATURE_COUNT;
	}

	public Element createElement(EClass eClass) {
		return (Element) create(eClass);
	}

	public Object getValue() {
		return eGet(CodeSyncFeatures.CODE_SYNC_PACKAGE__VALUE);
	}

	public void setValue(Object value) {
		eSet(CodeSyncFeatures.CODE_SYNC_PACKAGE__VALUE, value);
	}
}
