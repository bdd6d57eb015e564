/*
 * Syncs UML generalizations against string keys. Each existing generalization is keyed by the name
 * of its general type, and each declaration keeps its key string unchanged. A shared descriptor
 * renders the sync results. The constructor registers this sync as the descriptor's owner, and the
 * descriptor's current field is set only for the length of one describe call.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.AbstractCodeSync;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;
import com.elrovik.flower.mp.metamodel.codesync.ElementResolver;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.Type;

public class GeneralizationCodeSync 
	extends AbstractCodeSync<Generalization, String>
{
	private GeneralizationDescriptor descriptor;
	/**
	 * Not assigned anywhere in this class.
	 */
	protected InterfaceSync helper;
	
	public GeneralizationCodeSync(SyncContext ctx,
								  GeneralizationDescriptor descriptor)
	{
		super(ctx);
		this.descriptor = descriptor;
		this.descriptor.owner = this;
	}

	protected Generalization findMatchingObject(
			Collection<Generalization> existing,
			String fqn)
	{
		return lookup(existing,
				CodeSyncFactory.INSTANCE,
				CodeSyncAsPackage.factory.getAttributeFactory());
	}

	protected Object getDeclarationKey(String key)
	{
		return key;
	}
	
	protected Object getObjectKey(Generalization feature)
	{
		if (feature == null)
			return null;
		// With checkFlag off, the generalization is resolved as a proxy first and its general type
		// is resolved against it, so the key is the resolved type's name.
		if (!AbstractElementSync.checkFlag)
		{
			Generalization resolved = (Generalization) ElementResolver.resolveProxy(feature);
			// an unresolved proxy falls back to the original general type
			if (resolved != null)
				return CodeSyncUtil.resolveType((EObject) resolved, (Type) resolved.getGeneral()).getName();
		}
		return feature.getGeneral().getName();
	}

	protected SyncResult createSyncInfo(
			Generalization feature,
			String featureUntreatedContent)
			throws CodeSyncException
	{
		SyncResult result = new SyncResult();
		// Setting current before describe and clearing it afterwards lets the descriptor know
		// which generalization it serves; if describe throws, current is left set.
		descriptor.current = feature;
		result.setResult(descriptor.describe(feature, featureUntreatedContent));
		descriptor.current = null;
		return result;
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
