/*
 * Code sync operation implementation for the AS model; its EClass is the body class of the AS
 * package.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncOperationImpl;

import org.eclipse.emf.ecore.EClass;

public class ASInterfaceImpl extends CodeSyncOperationImpl implements ASInterface {
	protected ASInterfaceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncAsPackage.INSTANCE.getBodyClass();
	}
}
