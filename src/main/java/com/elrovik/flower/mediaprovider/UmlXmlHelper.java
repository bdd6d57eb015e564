/*
 * Unless dangling references are set to be discarded, records each one as a
 * DanglingObjectException on the owning resource's errors and returns no URI for it.
 */
package com.elrovik.flower.mediaprovider;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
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

	@Override
	protected URI handleDanglingHREF(EObject object) {
		if (!XMLResource.OPTION_PROCESS_DANGLING_HREF_DISCARD.equals(processDanglingHREF)) {
			DanglingObjectException exception = new DanglingObjectException(String.valueOf(object), String.valueOf(owner.getURI()), 0, 0, object);
			// Only the first is kept as this helper's own exception; every one still goes to the
			// owner's list.
			if (danglingHREFException == null)
				danglingHREFException = exception;
			owner.getErrors().add(exception);
		}
		return null;
	}
}
