/*
 * Reports a sync failure for a workspace file. The message template is filled with the file's full
 * path and a detail message, and a separate path from CodeSyncUtil is kept for getPath.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.core.resources.IFile;

public class FileSyncError extends CodeSyncException {
	
	private static final long serialVersionUID = -4796168133398499249L;
	private String path;

	private static final String MESSAGE;

	// the message is stored obfuscated with a rotating XOR key
	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 115;
				break;
			case 1:
				key = 111;
				break;
			case 2:
				key = 28;
				break;
			case 3:
				key = 116;
				break;
			default:
				key = 107;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		MESSAGE = new String(chars).intern();
	}

	public FileSyncError(IFile file, String message) {
		// The file must be non-null, because it is dereferenced before the path field is set.
		super(CodeSyncMessages.INSTANCE.format(MESSAGE, new String[] { file.getFullPath().toString(), message }));
		path = CodeSyncUtil.getFilePath(file);
	}

	public FileSyncError(IFile file, Exception e) {
		// Uses the exception's own message as the detail; that message may be null and is passed
		// on unchanged.
		this(file, e.getMessage());
	}

	public String getPath() {
		return path;
	}

}
