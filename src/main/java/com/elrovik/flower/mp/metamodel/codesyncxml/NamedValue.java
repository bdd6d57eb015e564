package com.elrovik.flower.mp.metamodel.codesyncxml;

import com.elrovik.flower.mp.metamodel.codesync.DiagramModel;

import org.eclipse.uml2.uml.NamedElement;

/**
 * Name/value pair that AttributeSynchronizer2 maps onto an XML attribute of the same name.
 */
public interface NamedValue extends NamedElement, DiagramModel {

	public abstract String getValue();

	public abstract void setValue(String value);
}
