/*
 * Mutable pair that ties a workspace file to a value of any type.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.core.resources.IFile;

public class FileBinding<T> {

	private IFile file;
	private T value;

	public FileBinding(IFile file, T value) {
		this.file = file;
		this.value = value;
	}
	
	public IFile getFile() {
		return file;
	}

	public void setFile(IFile file) {
		this.file = file;
	}
	
	public String getFileName() {
		// Gives the last path segment without its extension, for example Foo for /p/src/Foo.java,
		// or null when no file is set.
		return file != null ? file.getFullPath().removeFileExtension().lastSegment() : null;
	}
	
	public T getValue() {
		return value;
	}
	
	public void setValue(T value) {
		this.value = value;
	}
}
