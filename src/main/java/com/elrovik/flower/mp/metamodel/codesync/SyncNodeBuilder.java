/*
 * Writes a bound element back into its file. The element is printed through a buffer from
 * ExprFactory into a string, encoded as UTF-8, and then either replaces the contents of the
 * existing file or creates the file. A missing value, element or file returns an empty result and
 * writes nothing. Workspace or I/O failures are rethrown as FileSyncError. On success the file is
 * the single recorded change.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;

import com.elrovik.flower.mp.metamodel.codesyncas.ValueHolder;

import unnamed.ExprFactory;

/**
 * Writes the edited AS unit of a binding back into its file.
 */
public class SyncNodeBuilder implements Converter<FileBinding<ValueHolder<?>>, IFolder> {

	public SyncResult convert(FileBinding<ValueHolder<?>> binding, IFolder folder) throws CodeSyncException {
		SyncResult result = new SyncResult();
		IFile file = binding.getFile();
		if (binding.getValue() == null || binding.getValue().getElement() == null || file == null)
			return result;
		try {
			StringWriter out = new StringWriter();
			new ExprFactory().createBuffer().print(out, binding.getValue().getElement());
			InputStream contents = new ByteArrayInputStream(out.toString().getBytes(StandardCharsets.UTF_8));
			// The existing file is overwritten with force set and no local history kept.
			if (file.exists())
				file.setContents(contents, true, false, null);
			else
				file.create(contents, true, null);
		} catch (CoreException | IOException e) {
			throw new FileSyncError(file, e);
		}
		result.addChange(file);
		return result;
	}
}
