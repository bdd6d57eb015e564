package com.elrovik.emf.compare;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

public final class ResourceLoader {

	private ResourceLoader() {
	}

	/**
	 * Loads the model of a stream into the resource set; the file name picks the resource
	 * factory (XMI when none is registered for it).
	 */
	public static EObject loadModel(InputStream stream, String fileName, ResourceSet resourceSet) throws IOException {
		URI uri = URI.createURI(fileName);
		Resource resource = resourceSet.createResource(uri);
		if (resource == null) {
			resource = new XMIResourceImpl(uri);
			resourceSet.getResources().add(resource);
		}
		resource.load(stream, Collections.EMPTY_MAP);
		if (resource.getContents().isEmpty()) {
			throw new IOException(fileName);
		}
		return resource.getContents().get(0);
	}

	public static Resource loadResource(URI uri) {
		return new ResourceSetImpl().getResource(uri, true);
	}
}
