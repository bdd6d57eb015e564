/*
 * Pairs a model element's annotations with the annotation tags of a parent node. matches keeps
 * code-sync annotations, and create looks up the existing tag by source. sync writes each pair
 * through the shared AnnotationDescriptor, while insert, remove and onSynced pass changes to the
 * parent annotation node.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.ObjectMapping;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncAnnotation;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import org.eclipse.emf.ecore.EAnnotation;

import unnamed.AnnotationNode;
import unnamed.MutableNode;

public class AnnotationListWriter
<PAE extends AnnotationNode>
	extends ObjectMapping<EAnnotation, MutableNode, PAE>
{
	private AnnotationDescriptor descriptor;
	
	public AnnotationListWriter(AnnotationDescriptor ad)
	{
		descriptor = ad;
	}
	
	@Override
	protected boolean matches(EAnnotation ea)
	{
		boolean result = ea instanceof CodeSyncAnnotation;
		
		// with the flag set only the annotation type is checked
		if (!FeatureSyncBase.inverted && result)
			result = super.matches(ea);
		return result;
	}
	
	protected void insert(MutableNode node, MutableNode parent,
			PAE parentAnnotation)
	{
		parentAnnotation.merge(node, parent);
	}
	
	protected void remove(EAnnotation ea, PAE parentAnnotation, MutableNode node)
	{
		// Removal goes by the tag's name, which AnnotationDescriptor fills from the annotation
		// source, so source and name act as one key.
		parentAnnotation.removeAnnotation(node.getName());
	}
	
	protected MutableNode create(EAnnotation ea, PAE parentAnnotation)
	{
		// No node is built here; the tag is looked up in the parent annotation under the
		// annotation's source.
		return parentAnnotation.findAnnotation(ea.getSource());
	}
	
	protected SyncResult sync(EAnnotation anno,
									 PAE parentAnnotation, 
									 MutableNode node) 
			throws CodeSyncException
	{
		SyncResult ret = new SyncResult();
		ret.setResult(descriptor.describe((CodeSyncAnnotation)anno, node));
		return ret;
	}
	
	protected void onSynced(EAnnotation anno,
							  MutableNode node, MutableNode anchor,
							  PAE parentAnnotation)
	{
		parentAnnotation.markSynced(node.getName());
	}

}
