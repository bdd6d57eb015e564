/*
 * Implements JavaSyncMarkerD on CodeSyncPackage2Impl, differing from its base only in reporting
 * JavaEClasses.ecoreEClass as its EClass.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage2Impl;

import org.eclipse.emf.ecore.EClass;

public class JavaSyncMarkerDImpl extends CodeSyncPackage2Impl implements JavaSyncMarkerD {
	protected JavaSyncMarkerDImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return JavaEClasses.ecoreEClass;
	}
}
