/*
 * Synchronizes a UML Interface with its source node. After the inherited annotation step, it syncs
 * owned operations against the range's methods. It then syncs generalizations against the names of
 * the range cast to RefNode2, adding both results to the returned one.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.Operation;

import unnamed.RefNode2;
import unnamed.SourceNode;

public class InterfaceSync extends AbstractElementSync<Interface> {
	private GeneralizationCodeSync	generalizationSync;

	public InterfaceSync(SyncContext context, OperationCodeSync operationSync, EAnnotationCodeSync eaSync, GeneralizationCodeSync generalizationSync) {
		super(context, operationSync, eaSync);
		this.generalizationSync = generalizationSync;
		// The generalization helper gets a back-reference to this object; a later InterfaceSync
		// built with the same helper would replace it.
		this.generalizationSync.helper = this;
	}

	@Override
	protected SyncResult createAnnotations(Interface mmInterface, ValueHolder<?> valueHolder) throws CodeSyncException {
		SyncResult res = super.createAnnotations(mmInterface, valueHolder);
		SourceNode wrapperElement = valueHolder.getElement();
		EList<Operation> operations = mmInterface.getOwnedOperations();
		List methodScopes = wrapperElement.getRange().getMethods();
		res.add(operationSync.sync(operations, methodScopes));

		EList<Generalization> generalizations = mmInterface.getGeneralizations();
		List classes = ((RefNode2) wrapperElement.getRange()).getNames();
		res.add(generalizationSync.sync(generalizations, classes));
		return res;
	}
}
