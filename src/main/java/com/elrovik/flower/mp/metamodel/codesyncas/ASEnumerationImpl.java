/*
 * Sync package implementation for the AS model; its EClass is the base class of the AS package.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.SyncPackageImpl;

import org.eclipse.emf.ecore.EClass;

public class ASEnumerationImpl extends SyncPackageImpl implements ASEnumeration {
	protected ASEnumerationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncAsPackage.INSTANCE.getBaseClass();
	}
}
