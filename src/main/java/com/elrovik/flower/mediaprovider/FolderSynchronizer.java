/*
 * Pluggable generator shared through the static instance field; generate takes UML packages and
 * workspace folders.
 */
package com.elrovik.flower.mediaprovider;

import java.util.List;

import org.eclipse.core.resources.IFolder;

public abstract class FolderSynchronizer {

	public static FolderSynchronizer instance;

	public abstract void generate(
			List<org.eclipse.uml2.uml.Package> packages,
			List<IFolder> selectedFolders);
}
