/*
 * Maps directed relationships of a model type to Type nodes in the super interface list of the
 * unit's type declaration. Subclasses only say which classifier is the super type; creation,
 * ordering and removal all work on that one list. superTypeSync must be set before create runs,
 * since each new entry first has its classifier passed to its type synchronizer.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import java.util.List;

import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.Type;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.DirectedRelationship;

import com.elrovik.flower.mp.metamodel.codesync.ObjectMapping;

/**
 * Writes the super type relationships of a type into the super interface types of its declaration.
 */
public abstract class SuperTypeMapping<E extends DirectedRelationship> extends ObjectMapping<E, Type, CompilationUnit> {

	/**
	 * Supplies the type synchronizer used by create and by the element syncs; it has to be set by
	 * the caller before synchronization starts.
	 */
	protected AbstractUmlJavaSync<?> superTypeSync;

	protected abstract Classifier getSuperType(E element);

	@Override
	protected boolean matches(E element) {
		// Relationships without a super type are not mapped, so create never sees one of them.
		return getSuperType(element) != null;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected Type create(E element, CompilationUnit unit) {
		Classifier superType = getSuperType(element);
		// The classifier is synced before its name is written, and the new Type node is appended
		// at the end of the list; insert moves it to its place afterwards.
		superTypeSync.typeSynchronizer.syncType(superType);
		Type type = AstHelper.createType(unit.getAST(), String.valueOf(superType == null ? null : superType.getName()), false);
		AstHelper.getTypeDeclaration(unit).superInterfaceTypes().add(type);
		return type;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void insert(Type anchor, Type type, CompilationUnit unit) {
		// The node is removed before the anchor's index is taken, so the index reflects the
		// shortened list. For [A, B, C] and C placed after A: removing C gives [A, B], indexOf(A)
		// + 1 is 1, and the list becomes [A, C, B]. A null anchor puts the node first; an anchor
		// not in the list gives -1 + 1 = 0, which also puts it first.
		List<Type> types = AstHelper.getTypeDeclaration(unit).superInterfaceTypes();
		types.remove(type);
		types.add(anchor == null ? 0 : types.indexOf(anchor) + 1, type);
	}

	@Override
	protected void remove(E element, CompilationUnit unit, Type type) {
		AstHelper.getTypeDeclaration(unit).superInterfaceTypes().remove(type);
	}
}
