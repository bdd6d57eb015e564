/*
 * A package synchronizer whose findPackage delegates to lookup with the Java code-sync factory and
 * the JavaPackage class, passing neither the candidate packages nor the folder.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.PackageSyncBase;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;

import java.util.Collection;

import org.eclipse.core.resources.IFolder;
import org.eclipse.uml2.uml.Package;

public class PackageSync extends PackageSyncBase {
	public PackageSync(SyncContext context) {
		super(context);
	}

	@Override
	protected Package findPackage(Collection<Package> packages, IFolder folder) {
		return lookup(packages, CodeSyncJavaFactory.INSTANCE, CodeSyncJavaPackage.eINSTANCE.getJavaPackage());
	}
}
