/*
 * Adds an import for a model type to a JDT compilation unit. No import is added for a nameless
 * type, a type with no containing packages, an empty package name, the unit's own package, or a
 * name already imported. The Java package name is built from the names of the type's containing
 * packages, leaving out the last entry of that list.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.List;

import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.ImportDeclaration;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.Type;

/**
 * Imports into a compilation unit the model types its declarations name.
 */
public class TypeSynchronizer {

	private CompilationUnit unit;

	public TypeSynchronizer(CompilationUnit unit) {
		this.unit = unit;
	}

	/**
	 * The Java package of a model type: the names of its packages below the model root.
	 */
	static String getPackageName(Type type) {
		List<Package> packages = CodeSyncUtil.getContainingPackages(type);
		StringBuilder name = new StringBuilder();
		// For a package list [a, b, c], i takes 1 then 0, which gives "b.a". A one-entry list
		// gives an empty name.
		for (int i = packages.size() - 2; i >= 0; i--)
			name.append(name.length() == 0 ? "" : ".").append(packages.get(i).getName());
		return name.toString();
	}

	@SuppressWarnings("unchecked")
	public void syncType(Type type) {
		if (type == null || type.getName() == null || CodeSyncUtil.getContainingPackages(type).isEmpty())
			return;
		String packageName = getPackageName(type);
		// A unit with no package declaration counts as the default package, compared as the empty
		// string.
		String unitPackage = unit.getPackage() == null ? "" : unit.getPackage().getName().getFullyQualifiedName();
		if (packageName.isEmpty() || packageName.equals(unitPackage))
			return;
		String name = packageName + '.' + type.getName();
		// Only an exact match of the full name counts as already imported, so an on-demand import
		// of the same package still gets a single-type import added.
		for (Object declaration : unit.imports())
			if (name.equals(((ImportDeclaration) declaration).getName().getFullyQualifiedName()))
				return;
		ImportDeclaration declaration = unit.getAST().newImportDeclaration();
		declaration.setName(unit.getAST().newName(name));
		unit.imports().add(declaration);
	}
}
