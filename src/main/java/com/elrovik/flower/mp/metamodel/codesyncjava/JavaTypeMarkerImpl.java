/*
 * Implements JavaTypeMarker on CodeSyncGeneralizationImpl, differing from its base only in
 * reporting JavaEClasses.ecoreKindClass as its EClass.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncGeneralizationImpl;

import org.eclipse.emf.ecore.EClass;

public class JavaTypeMarkerImpl extends CodeSyncGeneralizationImpl implements JavaTypeMarker {
	protected JavaTypeMarkerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return JavaEClasses.ecoreKindClass;
	}
}
