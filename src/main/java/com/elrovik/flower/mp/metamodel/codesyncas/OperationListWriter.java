/*
 * Maps operations to HolderNode children in the range of a SourceNode. create adds a child named
 * after the operation, and sync hands each pair to the OperationSync. onSynced, remove and insert
 * write entries back into the range. The constructor registers this writer as the OperationSync's
 * context, so the last writer built over one OperationSync is the one it reports to.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.ObjectMapping;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import org.eclipse.uml2.uml.Operation;

import unnamed.HolderNode;
import unnamed.SourceNode;
import unnamed.VisibilityConstants;

public class OperationListWriter extends ObjectMapping<Operation, HolderNode, SourceNode>
{
	private OperationSync context;

	protected FeatureSyncBase helper;
	
	public OperationListWriter(OperationSync ctx) 
	{
		context = ctx;
		ctx.context = this;
	}

	protected HolderNode create(Operation feature, SourceNode parentAnnotation)
	{
		// A new child always starts public and gets null as its third argument, whatever the
		// operation's visibility is.
		return parentAnnotation.getRange().createChild(feature.getName(),
				VisibilityConstants.PUBLIC, null);
	}

	protected SyncResult sync(Operation op, SourceNode parentAnnotation,
									 HolderNode node) 
			throws CodeSyncException
	{
		SyncResult ret = new SyncResult();
		// The result is replaced by the OperationSync's result, not added to it.
		ret.setResult(context.synchronize(op, node));
		return ret;
	}

	protected void onSynced(Operation op, HolderNode node,
			HolderNode anchor, SourceNode parentAnnotation) 
	{
		parentAnnotation.getRange().setEntry(node.getKey(), node.getValue());
	}
	
	protected void remove(Operation op, SourceNode parentAnnotation, HolderNode node)
	{
		// The child is found by its element name, so two children with the same name cannot be
		// told apart here.
		parentAnnotation.getRange().removeChildByName(node.getElementName());
	}
	
	protected void insert(HolderNode node, HolderNode originalNode,
							 SourceNode parentAnnotation) 
	{
		parentAnnotation.getRange().setEntry(node, originalNode);
	}
}
