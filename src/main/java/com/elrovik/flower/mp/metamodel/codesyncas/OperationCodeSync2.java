package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.AbstractEntrySync;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import org.eclipse.uml2.uml.Operation;

import unnamed.HolderNode;
import unnamed.SourceNode;
import unnamed.VisibilityConstants;

public class OperationCodeSync2 extends AbstractEntrySync<Operation, HolderNode, SourceNode>
{
	private OperationSync context;

	protected FeatureSyncBase helper;
	
	public OperationCodeSync2(OperationSync ctx) 
	{
		context = ctx;
		ctx.context = this;
	}

	protected HolderNode findNode(Operation feature, SourceNode parentAnnotation)
	{
		return parentAnnotation.getRange().createChild(feature.getName(),
				VisibilityConstants.PUBLIC, null);
	}

	protected SyncResult buildResult(Operation op, SourceNode parentAnnotation,
									 HolderNode node) 
			throws CodeSyncException
	{
		SyncResult ret = new SyncResult();
		ret.setResult(context.buildOperation(op, node));
		return ret;
	}

	protected void updateNode(Operation op, SourceNode parentAnnotation,
			HolderNode node) 
	{
		parentAnnotation.getRange().setEntry(node.getKey(), node.getValue());
	}
	
	protected void linkNodes(HolderNode node, HolderNode originalNode,
							 SourceNode parentAnnotation) 
	{
		parentAnnotation.getRange().setEntry(node, originalNode);
	}
}
