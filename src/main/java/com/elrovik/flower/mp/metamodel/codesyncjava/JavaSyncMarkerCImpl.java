/*
 * Implements JavaSyncMarkerC on SyncPackageImpl, differing from its base only in reporting
 * JavaEClasses.nodeClass as its EClass.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.SyncPackageImpl;

import org.eclipse.emf.ecore.EClass;

public class JavaSyncMarkerCImpl extends SyncPackageImpl implements JavaSyncMarkerC {
	protected JavaSyncMarkerCImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return JavaEClasses.nodeClass;
	}
}
