package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackageImpl;

import org.eclipse.emf.ecore.EClass;

public class CodeSyncAsBlockImpl extends CodeSyncPackageImpl implements CodeSyncAsBlock {
	protected CodeSyncAsBlockImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncAsPackage.INSTANCE.getOwnerClass();
	}
}
