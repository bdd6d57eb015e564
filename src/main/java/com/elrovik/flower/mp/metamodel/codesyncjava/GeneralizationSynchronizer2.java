package com.elrovik.flower.mp.metamodel.codesyncjava;

import java.util.List;

import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.Type;
import org.eclipse.uml2.uml.Generalization;

import com.elrovik.flower.mp.metamodel.codesync.TypeSynchronizer;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.ObjectMapping;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

/**
 * Writes the Generalizations of a type into the super interface types of its declaration.
 */
public class GeneralizationSynchronizer2 extends ObjectMapping<Generalization, Type, CompilationUnit> {

	protected AbstractUmlJavaSync<?> superTypeSync;

	private GeneralizationSync elementSync;

	public GeneralizationSynchronizer2(GeneralizationSync elementSync) {
		this.elementSync = elementSync;
		this.elementSync.ownerSync = this;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected Type create(Generalization element, CompilationUnit unit) {
		superTypeSync.typeSynchronizer.syncType(element.getGeneral());
		Type type = AstHelper.createType(unit.getAST(), String.valueOf(element.getGeneral() == null ? null : element.getGeneral().getName()), false);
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
	protected void remove(Generalization element, CompilationUnit unit, Type type) {
		AstHelper.getTypeDeclaration(unit).superInterfaceTypes().remove(type);
	}

	@Override
	protected SyncResult sync(Generalization element, CompilationUnit unit, Type type) throws CodeSyncException {
		elementSync.compilationUnit = unit;
		return elementSync.synchronize(element, type);
	}
}
