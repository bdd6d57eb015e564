/*
 * Implements JavaSyncMarkerB on CodeSyncNodeTypeImpl, differing from its base only in reporting
 * JavaEClasses.modelClass as its EClass.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncNodeTypeImpl;

import org.eclipse.emf.ecore.EClass;

public class JavaSyncMarkerBImpl extends CodeSyncNodeTypeImpl implements JavaSyncMarkerB {
	protected JavaSyncMarkerBImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return JavaEClasses.modelClass;
	}
}
