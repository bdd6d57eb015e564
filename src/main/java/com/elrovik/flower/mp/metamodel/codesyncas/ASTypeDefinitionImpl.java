/*
 * Code sync node type implementation for the AS model; its EClass is the member class of the AS
 * package.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncNodeTypeImpl;

import org.eclipse.emf.ecore.EClass;

public class ASTypeDefinitionImpl extends CodeSyncNodeTypeImpl implements ASTypeDefinition {
	protected ASTypeDefinitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncAsPackage.INSTANCE.getMemberClass();
	}
}
