package com.elrovik.flower.mp.metamodel.codesyncxml;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;

import org.eclipse.uml2.uml.NamedElement;

/**
 * Name/value pair that AttributeListWriter maps onto an XML attribute of the same name.
 */
public interface NamedValue extends NamedElement, CodeSyncElement {

	public abstract String getValue();

	public abstract void setValue(String value);
}
