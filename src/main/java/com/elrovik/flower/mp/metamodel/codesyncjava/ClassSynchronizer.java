/*
 * Writes a UML class into its compilation unit. createSyncResult extends the inherited pass with
 * owned attributes, owned operations and interface realizations, in that order. It then brings the
 * extends clause in line with the class's first general. The typeSynchronizer used for that step
 * is set per unit by ClassifierSync2.sync before synchronize runs.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.Classifier;

import com.elrovik.flower.mp.metamodel.codesync.TypeSynchronizer;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

/**
 * Writes a class into its compilation unit: fields, methods, implemented interfaces and
 * the superclass.
 */
public class ClassSynchronizer extends AbstractUmlJavaSync<Class> {

	private RealizationListWriter realizationSync;

	/**
	 * Registers this synchronizer as the realization writer's superTypeSync.
	 */
	public ClassSynchronizer(FieldSync fieldSync, MethodSync methodSync, AnnotationSync3<CompilationUnit> annotationSync, RealizationListWriter realizationSync) {
		super(methodSync, fieldSync, annotationSync);
		this.realizationSync = realizationSync;
		this.realizationSync.superTypeSync = this;
	}

	@Override
	protected SyncResult createSyncResult(Class type, CompilationUnit unit) throws CodeSyncException {
		SyncResult result = super.createSyncResult(type, unit);
		result.add(attributeSync.synchronize(type.getOwnedAttributes(), unit));
		result.add(operationSync.synchronize(type.getOwnedOperations(), unit));
		result.add(realizationSync.synchronize(type.getInterfaceRealizations(), unit));
		TypeDeclaration declaration = AstHelper.getTypeDeclaration(unit);
		// Only the first general is considered, and its name is compared with the superclass
		// written in the code. A model general Base against code extends Other rewrites the clause
		// to Base. A model with no general against extends Other clears the clause and passes null
		// to syncType. When both are absent, the declaration is left untouched and no change is
		// reported.
		Classifier general = type.getGenerals().isEmpty() ? null : type.getGenerals().get(0);
		String superclass = declaration.getSuperclassType() == null ? null : declaration.getSuperclassType().toString();
		String name = general == null ? null : general.getName();
		if (name == null ? superclass != null : !name.equals(superclass)) {
			typeSynchronizer.syncType(general);
			declaration.setSuperclassType(name == null ? null : AstHelper.createType(unit.getAST(), name, false));
			result.addChange(declaration);
		}
		return result;
	}
}
