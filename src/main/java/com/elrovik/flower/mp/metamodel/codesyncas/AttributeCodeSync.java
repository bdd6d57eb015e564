/*
 * Writes a UML interface into its AS unit. After the base result, the interface's owned operations
 * and then its generalizations are synchronized into the holder's first element, and both results
 * are merged into one.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.uml2.uml.Interface;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import unnamed.SourceNode;

/**
 * Writes an interface into its AS unit: its operations, annotations and super interfaces.
 */
public class AttributeCodeSync extends FeatureSyncBase<Interface> {

	private GeneralizationListWriter generalizationHelper;

	public AttributeCodeSync(OperationListWriter operationSync, AnnotationListWriter annotationSync, GeneralizationListWriter generalizationHelper) {
		super(operationSync, annotationSync);
		this.generalizationHelper = generalizationHelper;
		// Gives the generalization writer a back-reference to this writer.
		generalizationHelper.parent = this;
	}

	@Override
	protected SyncResult createSyncResult(Interface type, ValueHolder<?> holder) throws CodeSyncException {
		SyncResult result = super.createSyncResult(type, holder);
		SourceNode unit = holder.getFirstElement();
		result.merge(operationSync.synchronize(type.getOwnedOperations(), unit));
		result.merge(generalizationHelper.synchronize(type.getGeneralizations(), unit));
		return result;
	}
}
