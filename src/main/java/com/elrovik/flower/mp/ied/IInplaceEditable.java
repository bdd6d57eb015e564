package com.elrovik.flower.mp.ied;

import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.Type;

/**
 * An item provider whose elements are edited in place: it names elements for the text and
 * creates the types the text refers to.
 */
public interface IInplaceEditable extends ContentAssistProvider {

	String getFullyQualifiedName(Element element);

	boolean isValidIdentifier(String text);

	String toDisplayText(String text);

	Type createClass(String name);

	Package createPackage(String name);

	Package getRootForNewTypeCreation(Element element);
}
