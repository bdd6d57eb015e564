/*
 * An EMF object that implements InterfaceRealizationNode on CodeSyncPackage2Impl. Its eStaticClass
 * reports the group class of CodeSyncAsPackage as its metaclass.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage2Impl;

import org.eclipse.emf.ecore.EClass;

public class InterfaceRealizationNodeImpl extends CodeSyncPackage2Impl implements InterfaceRealizationNode {
	protected InterfaceRealizationNodeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncAsPackage.INSTANCE.getGroupClass();
	}
}
