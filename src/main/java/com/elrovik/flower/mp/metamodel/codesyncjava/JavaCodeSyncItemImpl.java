/*
 * Implements JavaCodeSyncItem on top of CodeSyncElementImpl, reporting JavaEClasses.featureClass
 * as its EClass, which EMF uses for reflective feature access.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElementImpl;

import org.eclipse.emf.ecore.EClass;

public class JavaCodeSyncItemImpl extends CodeSyncElementImpl implements JavaCodeSyncItem {
	protected JavaCodeSyncItemImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return JavaEClasses.featureClass;
	}
}
