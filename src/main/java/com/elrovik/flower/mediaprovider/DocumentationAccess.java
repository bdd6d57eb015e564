package com.elrovik.flower.mediaprovider;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.uml2.uml.Element;

/**
 * Provides <code>Element</code> (like Operation, Class, Attribute, etc) documentation read/write access.
 */
public interface DocumentationAccess {
	
	int DEFAULT_VALUE = 20;
	void setDocumentation(Element element, String doc, CompoundCommand ccmd);
	String getDocumentation(Element element);
	
}
