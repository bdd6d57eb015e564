/*
 * Matches the subfolders of a source folder with a package's nested packages by name; the folder
 * and package names serve as the two sides' keys. A matched package without a name takes the
 * folder's name, so its key then equals the folder's key. Every folder's sync info starts as an
 * empty result.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.Collection;

import org.eclipse.core.resources.IFolder;
import org.eclipse.uml2.uml.Package;

/**
 * Reads the folders of a source folder into the nested packages of a package.
 */
public abstract class PackageSyncBase extends AbstractCodeSync<Package, IFolder> {

	public PackageSyncBase(SyncContext context) {
		super(context);
	}
	
	/**
	 * Must return a package, since the result is dereferenced at once.
	 */
	protected abstract Package findPackage(Collection<Package> packages, IFolder folder);
	
	@Override
	protected Package findMatchingObject(Collection<Package> candidates, IFolder folder) {
		Package pack = findPackage(candidates, folder);
		// Naming an unnamed package after the folder keeps the keys equal, for example folder util
		// gives package util.
		if (pack.getName() == null)
			pack.setName(folder.getName());
		return pack;
	}
	
	@Override
	protected Object getDeclarationKey(IFolder folder) {
		return folder.getName();
	}
	
	@Override
	protected Object getObjectKey(Package pack) {
		return pack.getName();
	}
	
	@Override
	protected String getDisplayName(IFolder folder) {
		return folder.getName();
	}
	
	@Override
	protected SyncResult createSyncInfo(Package pack, IFolder folder) {
		// Folders carry no further details, so each contributes an empty result.
		return new SyncResult();
	}
}
