/*
 * Writes the classes and interfaces of a UML package into one Java file each inside a folder.
 * ObjectMapping drives the hooks. matches filters the model types, create makes the binding for a
 * new type, remove deletes the file of a type that is gone, and sync runs the class or interface
 * writer on the unit. Each sync sets a new TypeSynchronizer bound to that unit before writing, so
 * the writer's typeSynchronizer always belongs to the unit being written.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.Type;

import com.elrovik.flower.mp.metamodel.codesync.TypeSynchronizer;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.FileBinding;
import com.elrovik.flower.mp.metamodel.codesync.ObjectMapping;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

/**
 * Writes the classes and interfaces of a package into their compilation units, creating
 * the units of new types and deleting the files of types deleted in the model.
 */
public class ClassifierSync2 extends ObjectMapping<Type, FileBinding<CompilationUnit>, IFolder> {

	private ClassSynchronizer classSynchronizer;

	private InterfaceSynchronizer interfaceSynchronizer;

	public ClassifierSync2(SyncContext context, ClassSynchronizer classSynchronizer, InterfaceSynchronizer interfaceSynchronizer) {
		this.classSynchronizer = classSynchronizer;
		this.interfaceSynchronizer = interfaceSynchronizer;
	}

	@Override
	protected boolean matches(Type type) {
		return type instanceof Class || type instanceof Interface;
	}

	@Override
	protected FileBinding<CompilationUnit> create(Type type, IFolder folder) {
		return new FileBinding<CompilationUnit>(ElementContext.getFile(folder, type.getName()), ElementContext.createUnit(type.getName(), type instanceof Interface));
	}

	@Override
	protected void remove(Type type, IFolder folder, FileBinding<CompilationUnit> unit) {
		try {
			if (unit.getFile().exists())
				unit.getFile().delete(true, null);
		} catch (CoreException e) {
			throw new RuntimeException(unit.getFile().getName(), e);
		}
	}

	@Override
	protected SyncResult sync(Type type, IFolder folder, FileBinding<CompilationUnit> unit) throws CodeSyncException {
		AbstractUmlJavaSync<?> synchronizer = type instanceof Interface ? interfaceSynchronizer : classSynchronizer;
		synchronizer.setFolder(folder);
		synchronizer.typeSynchronizer = new TypeSynchronizer(unit.getValue());
		return type instanceof Interface ? interfaceSynchronizer.synchronize((Interface) type, unit.getValue())
				: classSynchronizer.synchronize((Class) type, unit.getValue());
	}
}
