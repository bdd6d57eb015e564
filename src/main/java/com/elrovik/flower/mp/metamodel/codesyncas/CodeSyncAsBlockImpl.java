/*
 * Implements the AS package-like element. Its EClass is the package's owner class, and it keeps
 * the UML package feature count, adding no features.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.UMLPackage;

public class CodeSyncAsBlockImpl extends CodeSyncPackageImpl implements CodeSyncAsBlock {
	protected CodeSyncAsBlockImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncAsPackage.INSTANCE.getOwnerClass();
	}

	@Override
	protected int eStaticFeatureCount() {
		return UMLPackage.PACKAGE_FEATURE_COUNT;
	}
}
