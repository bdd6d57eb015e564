package com.elrovik.flower.mediaprovider;

import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIHelperImpl;

/**
 * The XML helper of the UML resources.
 */
public class UmlXmlHelper extends XMIHelperImpl {

	protected CachingUmlResource owner;

	public UmlXmlHelper(XMLResource resource, CachingUmlResource owner) {
		super(resource);
		this.owner = owner;
	}
}
