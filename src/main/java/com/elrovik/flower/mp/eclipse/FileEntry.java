/*
 * Pairs a workspace file with two flags, changed and processed, for an owning ControlState. The
 * fields are reached through static accessors.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.core.resources.IFile;

class FileEntry {
	
	private IFile file;
	private boolean changed;
	private boolean processed;
	final ControlState owner;
	
	public FileEntry(ControlState owner, IFile file, boolean changed, boolean processed) {
		this.owner = owner;
		this.file = file;
		this.changed = changed;
		this.processed = processed;
	}
	
	public FileEntry(ControlState owner, IFile file) {
		this(owner, file, false, false);
	}
	
	/**
	 * Only the file is compared, so two entries for the same file are equal whatever their flags.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof FileEntry) {
			FileEntry entry = (FileEntry)obj;
			return file.equals(entry.file);
		}
		return false;
	}

	/**
	 * These setters return the value just assigned, so a call can be used inside an expression.
	 */
	static boolean setFlagD(FileEntry fileEntry, boolean b) {
		return fileEntry.changed = b;
	}

	static boolean setFlagA(FileEntry fileEntry, boolean b) {
		return fileEntry.processed = b;
	}

	static boolean getFlagD(FileEntry fileEntry) {
		return fileEntry.changed;
	}

	static boolean getFlagA(FileEntry fileEntry) {
		return fileEntry.processed;
	}

	static IFile getFile(FileEntry owner) {
		return owner.file;
	}
}
