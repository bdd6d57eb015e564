/*
 * Creates CachingUmlResource instances with a fixed encoding. Each creation runs the
 * CachingUmlResource constructor, so it may add to that class's shared load count.
 */
package com.elrovik.flower.mediaprovider;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.uml2.uml.internal.resource.UMLResourceFactoryImpl;

public class UmlResourceFactory extends UMLResourceFactoryImpl {
	private static final String ENCODING = "".intern();

	public Resource createResourceGen(URI uri) {
		CachingUmlResource umlResource = new CachingUmlResource(uri);
		umlResource.setEncoding(UmlResourceFactory.ENCODING);
		return umlResource;
	}
}
