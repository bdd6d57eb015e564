/*
 * Editing context that creates the resource with the UML resource factory whatever the file's
 * extension, registers it in the context's resource set, and loads it with the set's load options.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

import com.elrovik.flower.mediaprovider.FlowerDefinition;
import com.elrovik.flower.mediaprovider.GenerationException;
import com.elrovik.flower.mediaprovider.UmlResourceFactory;

/**
 * Loads the model file as a caching UML resource, whatever its extension.
 */
public class CustomEditingDomain extends AdapterProvider {

	public CustomEditingDomain(FlowerDefinition definition, IFile file, boolean generateForComparison) throws GenerationException {
		super(definition, file, generateForComparison);
	}

	@Override
	protected Resource loadResource(URI uri) {
		Resource resource = new UmlResourceFactory().createResource(uri);
		// Added to the set before loading, so the set holds it even if loading fails.
		getResourceSet().getResources().add(resource);
		try {
			resource.load(getResourceSet().getLoadOptions());
		} catch (java.io.IOException e) {
			// I/O failures become unchecked, which the AdapterProvider constructor turns into a
			// GenerationException.
			throw new RuntimeException(e);
		}
		return resource;
	}

}
