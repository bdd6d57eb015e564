package com.elrovik.flower.mp.metamodel.codesync;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.Type;

/**
 * Reads a source folder into a package: its folders into the nested packages, its source
 * files (by extension) into the types, each file bound to its parsed unit.
 * @param <T> type of the parsed unit
 */
public class CompilationUnitSyncer<T> {

	private PackageSyncBase packageSync;
	
	private AbstractCodeSync<Type, FileBinding<T>> classifierSync;
	
	private String[] extensions;
	
	public CompilationUnitSyncer(SyncContext context, PackageSyncBase packageSync, AbstractCodeSync<Type, FileBinding<T>> classifierSync, String... extensions) {
		this.packageSync = packageSync;
		this.classifierSync = classifierSync;
		this.extensions = extensions;
	}
	
	/**
	 * Starts a run: the units of the last run are read again.
	 */
	public void createUnits(Package model) {
		for (TreeIterator<EObject> it = model.eAllContents(); it.hasNext();) {
			EObject object = it.next();
			if (object instanceof CodeSyncElement)
				((CodeSyncElement) object).setData(null);
		}
	}
	
	/**
	 * Drops the elements deleted in the model that never had code.
	 */
	public void removeUnits(Package model) {
		List<EObject> removed = new ArrayList<EObject>();
		for (TreeIterator<EObject> it = model.eAllContents(); it.hasNext();) {
			EObject object = it.next();
			if (object instanceof CodeSyncElement && ((CodeSyncElement) object).isMarked() && ((CodeSyncElement) object).getKey() == null) {
				removed.add(object);
				it.prune();
			}
		}
		for (Iterator<EObject> it = removed.iterator(); it.hasNext();)
			EcoreUtil.remove(it.next());
	}
	
	private boolean hasExtension(String name) {
		for (String extension : extensions)
			if (name.endsWith(extension))
				return true;
		return false;
	}
	
	public SyncResult syncUnits(Package pack, IFolder folder) throws CodeSyncException, CoreException {
		List<FileBinding<T>> units = new ArrayList<FileBinding<T>>();
		List<IFolder> folders = new ArrayList<IFolder>();
		for (IResource member : folder.members()) {
			if (member instanceof IFolder)
				folders.add((IFolder) member);
			else if (member instanceof IFile && hasExtension(member.getName()))
				units.add(new FileBinding<T>((IFile) member, null));
		}
		SyncResult result = classifierSync.sync(pack.getOwnedTypes(), units);
		result.merge(packageSync.sync(pack.getNestedPackages(), folders));
		for (Package nested : pack.getNestedPackages()) {
			IFolder subfolder = folder.getFolder(nested.getName());
			if (subfolder.exists())
				result.merge(syncUnits(nested, subfolder));
		}
		return result;
	}
}
