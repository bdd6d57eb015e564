/*
 * Syncs UML interface realizations against string keys in the same way as the generalization sync,
 * but keys are derived from types. Declarations turn a type name into a key within the class
 * resolver's model scope, and model objects turn their contract type into a key. A stream writer
 * renders the results, and the constructor makes this sync the writer's owner.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.AbstractCodeSync;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;
import com.elrovik.flower.mp.metamodel.codesync.ElementResolver;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.InterfaceRealization;
import org.eclipse.uml2.uml.Type;

public class InterfaceRealizationCodeSync
extends AbstractCodeSync<InterfaceRealization, String>
{
	private StreamWriter writer;
	
	/**
	 * Must be set before any declaration key is requested, since its modelScope is read when keys
	 * are built.
	 */
	protected AbstractElementSync<org.eclipse.uml2.uml.Class> 
		classResolver;
	
	public InterfaceRealizationCodeSync(SyncContext ctx, StreamWriter sw)
	{
		super(ctx);
		writer = sw;
		writer.owner = this;
	}
	
	protected InterfaceRealization findMatchingObject(
			Collection<InterfaceRealization> existing, String key)
	{
		return lookup(existing, CodeSyncFactory.INSTANCE,
				CodeSyncAsPackage.factory.getTypeFactory());
	}
	
	protected Object getDeclarationKey(String key) throws CodeSyncException
	{
		return CodeSyncUtil.keyForTypeName(key, classResolver.modelScope);
	}
	
	protected Object getObjectKey(InterfaceRealization feature)
			throws CodeSyncException
	{
		if (feature == null)
			return null;
		// With checkFlag off, the realization's proxy is resolved and its contract is resolved
		// against it, so both branches produce keys through keyForType.
		if (!AbstractElementSync.checkFlag)
		{
			InterfaceRealization resolved = (InterfaceRealization) ElementResolver.resolveProxy(feature);
			// an unresolved proxy falls back to the original contract
			if (resolved != null)
			{
				Type type = CodeSyncUtil.resolveType((EObject) resolved, (Type) resolved.getContract());
				return CodeSyncUtil.keyForType(type);
			}
		}
		return CodeSyncUtil.keyForType(feature.getContract());
	}
	
	protected SyncResult createSyncInfo(InterfaceRealization feature, String feKey)
			throws CodeSyncException
	{
		SyncResult res = new SyncResult();
		// The writer's current field marks the realization being described and is cleared once
		// describe returns normally.
		writer.current = feature;
		res.setResult(writer.describe(feature, feKey));
		writer.current = null;
		return res;
	}
	
	protected String normalizeKey(String str)
	{
		return null;
	}
	
	/**
	 * Every key string passes through normalizeKey, which returns null for any input.
	 */
	@Override
	protected String toKeyString(Object key)
	{
		return normalizeKey((String) key);
	}
}
