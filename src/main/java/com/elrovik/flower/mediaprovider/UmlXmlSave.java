/*
 * Saves UML resources with the standard XMI save logic, driven by the given helper.
 */
package com.elrovik.flower.mediaprovider;

import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMISaveImpl;

/**
 * Saves the UML resources as XMI.
 */
public class UmlXmlSave extends XMISaveImpl {

	public UmlXmlSave(XMLResource resource, XMLHelper helper) {
		super(helper);
	}
}
