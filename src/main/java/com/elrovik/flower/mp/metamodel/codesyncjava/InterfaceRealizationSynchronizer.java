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

	protected RealizationMapper context;
	private InterfaceRealizationSync descriptor;

	public InterfaceRealizationSynchronizer(SyncContext context, InterfaceRealizationSync descriptor) {
		super(context);

		this.descriptor = descriptor;
		this.descriptor.typeHandler = this;
	}
	
	protected InterfaceRealization findElement(Collection<InterfaceRealization> uml, Type ast) {
		return (InterfaceRealization) findOrCreate(uml, CodeSyncJavaFactory.INSTANCE, CodeSyncJavaPackage.INSTANCE.getInterfaceRealizationClass());
	}

	protected Object typeKey(Type ast) throws CodeSyncException {
		if (ast == null) {
			return null;
		}

		return CodeSyncUtil.keyForTypeName(ast.toString(), context.typeContext);
	}
	
	protected Object elementKey(InterfaceRealization uml) throws CodeSyncException {
		if (uml == null) {
			return null;
		}
		InterfaceRealization real = (InterfaceRealization) ElementResolver.resolve(uml);
		// an unresolved realization falls back to its own contract
		return real == null ? CodeSyncUtil.keyForType(uml.getContract()) : CodeSyncUtil.keyForType(CodeSyncUtil.resolveType(real, real.getContract()));
	}
	protected String label(Type ast) {
		return null;
	}

	protected SyncResult buildChanges(InterfaceRealization uml, Type ast) throws CodeSyncException {
		SyncResult result = new SyncResult();
		descriptor.interfaceRealization = uml;
		result.add(descriptor.createAnnotations(uml, ast));
		descriptor.interfaceRealization = null;
		return result;
	}
}
