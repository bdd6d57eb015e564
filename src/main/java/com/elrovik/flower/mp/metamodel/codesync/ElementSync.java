package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.Type;

/**
 * Writes a package into a source folder: its types into their units, then each unit into
 * its file; its nested packages into folders of their names.
 * @param <T> type of the parsed unit
 */
public class ElementSync<T> {

	private Converter<FileBinding<T>, IFolder> unitWriter;
	
	private ObjectMapping<Type, FileBinding<T>, IFolder> classifierSync;
	
	public ElementSync(Converter<FileBinding<T>, IFolder> unitWriter, ObjectMapping<Type, FileBinding<T>, IFolder> classifierSync) {
		this.unitWriter = unitWriter;
		this.classifierSync = classifierSync;
	}
	
	@SuppressWarnings("unchecked")
	public SyncResult updateCode(Package pack, IFolder folder) throws CodeSyncException, CoreException {
		SyncResult result = classifierSync.synchronize(pack.getOwnedTypes(), folder);
		for (Type type : pack.getOwnedTypes())
			if (type instanceof CodeSyncElement && ((CodeSyncElement) type).getData() instanceof FileBinding)
				result.merge(unitWriter.convert((FileBinding<T>) ((CodeSyncElement) type).getData(), folder));
		for (Package nested : pack.getNestedPackages()) {
			IFolder subfolder = folder.getFolder(nested.getName());
			if (!subfolder.exists())
				subfolder.create(true, true, null);
			result.merge(updateCode(nested, subfolder));
		}
		return result;
	}
}
