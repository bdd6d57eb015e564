/*
 * Opens an OverwriteFileDialog on the active shell for one file inside the given folder. The
 * content is built by ButtonHelper.createContents from the owner's parent, the name, the folder
 * and the container. The target file is the folder's child whose name ButtonHelper.getFileName
 * derives from the name and the static key.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFolder;
import org.eclipse.ui.PlatformUI;

class NewFileRunnable implements Runnable {
	
	final String name;
	final IFolder folder;
	final IContainer container;
	final FileView owner;
	private static final String key;
	
	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int k;
			switch (i % 5) {
			case 0:
				k = 108;
				break;
			case 1:
				k = 5;
				break;
			case 2:
				k = 1;
				break;
			case 3:
				k = 79;
				break;
			default:
				k = 42;
				break;
			}
			chars[i] = (char) (chars[i] ^ k);
		}
		key = new String(chars).intern();
	}
	
	NewFileRunnable(FileView owner, String name, IFolder folder, IContainer container) {
		this.owner = owner;
		this.name = name;
		this.folder = folder;
		this.container = container;
	}
		
	/**
	 * The content and the target IFile are both computed before the dialog is constructed and
	 * opened.
	 */
	public void run() {
		new OverwriteFileDialog(owner.parent, PlatformUI.getWorkbench().getDisplay().getActiveShell(), 
				ButtonHelper.createContents(owner.parent, name, folder, container), 
				folder.getFile(ButtonHelper.getFileName(owner.parent, name, key)), 
				folder).open();
	}
}
