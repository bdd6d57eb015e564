package com.elrovik.flower.mp.metamodel.codesyncjava;

import java.util.List;

import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.Type;
import org.eclipse.uml2.uml.InterfaceRealization;

import com.elrovik.flower.mp.metamodel.codesync.TypeSynchronizer;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.ObjectMapping;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

/**
 * Writes the InterfaceRealizations of a type into the super interface types of its declaration.
 */
public class InterfaceRealizationSynchronizer2 extends ObjectMapping<InterfaceRealization, Type, CompilationUnit> {

	protected AbstractUmlJavaSync<?> superTypeSync;

	private InterfaceRealizationSync2 elementSync;

	public InterfaceRealizationSynchronizer2(InterfaceRealizationSync2 elementSync) {
		this.elementSync = elementSync;
		this.elementSync.ownerSync = this;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected Type create(InterfaceRealization element, CompilationUnit unit) {
		superTypeSync.typeSynchronizer.syncType(element.getContract());
		Type type = AstHelper.createType(unit.getAST(), String.valueOf(element.getContract() == null ? null : element.getContract().getName()), false);
		AstHelper.getTypeDeclaration(unit).superInterfaceTypes().add(type);
		return type;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void insert(Type anchor, Type type, CompilationUnit unit) {
		List<Type> types = AstHelper.getTypeDeclaration(unit).superInterfaceTypes();
		types.remove(type);
		types.add(anchor == null ? 0 : types.indexOf(anchor) + 1, type);
	}

	@Override
	protected void remove(InterfaceRealization element, CompilationUnit unit, Type type) {
		AstHelper.getTypeDeclaration(unit).superInterfaceTypes().remove(type);
	}

	@Override
	protected SyncResult sync(InterfaceRealization element, CompilationUnit unit, Type type) throws CodeSyncException {
		elementSync.compilationUnit = unit;
		return elementSync.synchronize(element, type);
	}
}
