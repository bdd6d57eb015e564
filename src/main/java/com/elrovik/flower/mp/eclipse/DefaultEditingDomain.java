/*
 * Editing context that loads the file through its resource set, so the factory registered for the
 * URI's extension creates the resource, and a resource already loaded for the same URI is reused.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

import com.elrovik.flower.mediaprovider.FlowerDefinition;
import com.elrovik.flower.mediaprovider.GenerationException;

/**
 * Loads the model file with the resource factory its extension is registered for.
 */
public class DefaultEditingDomain extends AdapterProvider {

	public DefaultEditingDomain(FlowerDefinition definition, IFile file, boolean generateForComparison) throws GenerationException {
		super(definition, file, generateForComparison);
	}

	@Override
	protected Resource loadResource(URI uri) {
		// Load failures surface as runtime exceptions, which the base constructor wraps.
		return getResourceSet().getResource(uri, true);
	}

}
