/*
 * A UML package implementation whose static EClass is CodeSyncFeatures.CODE_SYNC_PACKAGE_ELEMENT
 * instead of the inherited UML one.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.internal.impl.PackageImpl;

public class CodeSyncPackageImpl extends PackageImpl implements CodeSyncPackage3 {
	protected CodeSyncPackageImpl() {
		super();
	}
	
	@Override
	protected EClass eStaticClass() {
		return CodeSyncFeatures.CODE_SYNC_PACKAGE_ELEMENT;
	}
}
