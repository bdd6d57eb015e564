package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.Arrays;
import java.util.Collection;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.UMLPackage;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;
import com.elrovik.flower.mp.metamodel.codesync.SyncState;

import unnamed.HolderNode;

/**
 * Reads a method into its operation: the name and the return type.
 */
public class OperationSyncHelper extends SyncState<Operation, HolderNode> {

	protected OperationCodeSync context;

	protected Operation currentOperation;

	protected EAnnotationCodeSync eaSync;

	public OperationSyncHelper(SyncContext context, EAnnotationCodeSync eaSync) {
		super(context);
		this.eaSync = eaSync;
	}

	@Override
	protected Collection<EStructuralFeature> getFeatures() {
		return Arrays.asList(UMLPackage.eINSTANCE.getNamedElement_Name(), UMLPackage.eINSTANCE.getOperation_Type());
	}

	@Override
	protected Object getTypeValue(EStructuralFeature feature, HolderNode method) {
		if (feature == UMLPackage.eINSTANCE.getOperation_Type())
			return CodeSyncUtil.resolveType(method.getTypeName(), new ModeTypeProvider(0), context.context.modelScope, currentOperation);
		return method.getElementName();
	}
}
