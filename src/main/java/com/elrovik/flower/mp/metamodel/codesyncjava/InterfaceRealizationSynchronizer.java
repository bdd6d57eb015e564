/*
 * Pairs UML interface realizations with Java AST Type nodes for code sync: a Java type is keyed by
 * its printed name resolved in the ClassSync's type context, and a realization by its contract
 * interface. createSyncInfo passes each pair to the InterfaceRealizationSync descriptor, which is
 * linked back through its typeHandler field and sees the current realization in
 * interfaceRealization only during that call.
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
import org.eclipse.uml2.uml.InterfaceRealization;

public class InterfaceRealizationSynchronizer extends AbstractCodeSync<InterfaceRealization, Type> {

	/**
	 * Distinct from the SyncContext constructor parameter of the same name; it is not set here and
	 * must be assigned before getDeclarationKey gets a non-null type.
	 */
	protected ClassSync context;
	private InterfaceRealizationSync descriptor;

	public InterfaceRealizationSynchronizer(SyncContext context, InterfaceRealizationSync descriptor) {
		super(context);

		this.descriptor = descriptor;
		this.descriptor.typeHandler = this;
	}
	
	protected InterfaceRealization findMatchingObject(Collection<InterfaceRealization> uml, Type ast) {
		return lookup(uml, CodeSyncJavaFactory.INSTANCE, CodeSyncJavaPackage.INSTANCE.getInterfaceRealizationClass());
	}

	protected Object getDeclarationKey(Type ast) throws CodeSyncException {
		if (ast == null) {
			return null;
		}

		return CodeSyncUtil.keyForTypeName(ast.toString(), context.typeContext);
	}
	
	protected Object getObjectKey(InterfaceRealization uml) throws CodeSyncException {
		if (uml == null) {
			return null;
		}
		InterfaceRealization real = (InterfaceRealization) ElementResolver.resolve(uml);
		// an unresolved realization falls back to its own contract
		return real == null ? CodeSyncUtil.keyForType(uml.getContract()) : CodeSyncUtil.keyForType(CodeSyncUtil.resolveType(real, real.getContract()));
	}
	/**
	 * No display name is given for AST types; the result is always null.
	 */
	protected String getDisplayName(Type ast) {
		return null;
	}

	protected SyncResult createSyncInfo(InterfaceRealization uml, Type ast) throws CodeSyncException {
		SyncResult result = new SyncResult();
		// Set before synchronize and cleared only when synchronize returns normally.
		descriptor.interfaceRealization = uml;
		result.add(descriptor.synchronize(uml, ast));
		descriptor.interfaceRealization = null;
		return result;
	}
}
