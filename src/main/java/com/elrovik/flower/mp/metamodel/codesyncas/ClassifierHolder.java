/*
 * Adds an import of a referenced model type to the AS unit held in unit. It skips types with no
 * containing packages, types in the unit's own package, and qualified names already listed.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.List;

import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.Type;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;

import unnamed.SourceNode;

/**
 * Imports into the AS unit being written the model types its declarations name.
 */
public class ClassifierHolder {

	protected SourceNode unit;

	public void addType(Type type) {
		if (type == null || unit == null || CodeSyncUtil.getContainingPackages(type).isEmpty())
			return;
		List<Package> packages = CodeSyncUtil.getContainingPackages(type);
		StringBuilder name = new StringBuilder();
		// The last containing package is skipped and the rest are joined in reverse order, so
		// packages [b, a, root] give a.b.
		for (int i = packages.size() - 2; i >= 0; i--)
			name.append(name.length() == 0 ? "" : ".").append(packages.get(i).getName());
		if (name.length() == 0 || name.toString().equals(unit.getMeta().getKey()))
			return;
		String qualifiedName = name.append('.').append(type.getName()).toString();
		if (!unit.getMeta().getItems().contains(qualifiedName))
			unit.getMeta().setValue(qualifiedName);
	}
}
