/*
 * Finds the package of a source folder by handing the package list, CodeSyncFactory and the
 * package metaclass to the base class's lookup.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.Collection;

import org.eclipse.core.resources.IFolder;
import org.eclipse.uml2.uml.Package;

import com.elrovik.flower.mp.metamodel.codesync.PackageSyncBase;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;

/**
 * Reads the folders of an AS source folder into AS packages.
 */
public class PackageSyncRoot extends PackageSyncBase {

	public PackageSyncRoot(SyncContext context) {
		super(context);
	}

	@Override
	protected Package findPackage(Collection<Package> packages, IFolder folder) {
		return lookup(packages, CodeSyncFactory.INSTANCE, CodeSyncAsPackage.MetaModelClasses.getPackageClass());
	}
}
