/*
 * Loads the root object of a workspace file through the caller's resource set, which keeps the
 * loaded resource so a second call for the same path reuses it.
 */
package com.elrovik.emf.compare;

import java.io.IOException;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

public final class WorkspaceResourceLoader {

	private WorkspaceResourceLoader() {
	}

	/**
	 * Loads the model of a workspace file into the resource set.
	 */
	public static EObject loadModel(IPath path, ResourceSet resourceSet) throws IOException {
		Resource resource = resourceSet.getResource(URI.createPlatformResourceURI(path.toString(), true), true);
		// An empty resource counts as a failure, with the path as the message.
		if (resource.getContents().isEmpty()) {
			throw new IOException(path.toString());
		}
		return resource.getContents().get(0);
	}
}
