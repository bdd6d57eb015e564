/*
 * Pairs UML generalizations with Java AST Type nodes for code sync by giving each side a key: a
 * Java type is keyed by its printed name resolved in interfaceSync's type context, and a
 * generalization by its general classifier. createSyncInfo hands each pair to the shared
 * JavaTypeConverter, which is linked back through its owner field and sees the current
 * generalization in converter.generalization only during that call.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.AbstractCodeSync;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;
import com.elrovik.flower.mp.metamodel.codesync.ElementResolver;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import java.util.Collection;

import org.eclipse.jdt.core.dom.Type;
import org.eclipse.uml2.uml.Generalization;

public class GeneralizationSynchronizer extends AbstractCodeSync<Generalization, Type> {

	private JavaTypeConverter converter;
	/**
	 * Not set by the constructor; it must be assigned before getDeclarationKey receives a non-null
	 * type.
	 */
	protected InterfaceSync interfaceSync;

	public GeneralizationSynchronizer(SyncContext context, JavaTypeConverter converter) {
		super(context);

		this.converter = converter;
		this.converter.owner = this;
	}
	
	protected Generalization findMatchingObject(Collection<Generalization> uml, Type ast) {
		return lookup(uml, CodeSyncJavaFactory.INSTANCE, CodeSyncJavaPackage.INSTANCE.getGeneralizationClass());
	}

	protected Object getDeclarationKey(Type ast) throws CodeSyncException {
		if (ast == null) {
			return null;
		}

		return CodeSyncUtil.keyForTypeName(ast.toString(), interfaceSync.typeContext);
	}
	
	protected Object getObjectKey(Generalization uml) throws CodeSyncException {
		if (uml == null) {
			return null;
		}
		Generalization real = (Generalization) ElementResolver.resolve(uml);
		// an unresolved generalization falls back to its own general classifier
		return real == null ? CodeSyncUtil.keyForType(uml.getGeneral()) : CodeSyncUtil.keyForType(CodeSyncUtil.resolveType(real, real.getGeneral()));
	}
	/**
	 * No display name is given for AST types; the result is always null.
	 */
	protected String getDisplayName(Type ast) {
		return null;
	}

	protected SyncResult createSyncInfo(Generalization uml, Type ast) throws CodeSyncException {
		SyncResult result = new SyncResult();
		// Set before synchronize and cleared after it; the field is cleared only when synchronize
		// returns normally.
		converter.generalization = uml;
		result.add(converter.synchronize(uml, ast));
		converter.generalization = null;
		return result;
	}
}
