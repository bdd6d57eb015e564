/*
 * Resolves an implemented interface's name in mode 2 against owner.classResolver's model scope and
 * search context, so owner must be set. It sets the realization's contract only when it differs,
 * and returns the resolved interface either way.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.InterfaceRealization;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;

/**
 * Reads the name of an implemented interface into the contract of its realization.
 */
public class StreamWriter {

	protected SyncContext context;

	protected InterfaceRealizationCodeSync owner;

	protected InterfaceRealization current;

	public StreamWriter(SyncContext context) {
		this.context = context;
	}

	public Object describe(InterfaceRealization realization, String name) {
		Interface contract = (Interface) CodeSyncUtil.resolveType(name, new ModeTypeProvider(2), owner.classResolver.modelScope, owner.classResolver.searchContext);
		if (realization.getContract() != contract)
			realization.setContract(contract);
		return contract;
	}
}
