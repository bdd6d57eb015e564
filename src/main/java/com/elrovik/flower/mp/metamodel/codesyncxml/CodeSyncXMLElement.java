package com.elrovik.flower.mp.metamodel.codesyncxml;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;

import org.eclipse.emf.common.util.EList;
import org.eclipse.uml2.uml.Classifier;

/**
 * An XML element: its name, its attributes and its child elements.
 */
public interface CodeSyncXMLElement extends Classifier, CodeSyncElement {

	EList<CodeSyncXMLElement> getChildren();

	CodeSyncXMLElement getParentElement();

	void setParentElement(CodeSyncXMLElement value);

	/**
	 * The element's {@link NamedValue}s, in place of the classifier's derived attributes.
	 */
	@SuppressWarnings("rawtypes")
	EList getAttributes();

	/**
	 * The DOM element last synchronized with this one.
	 */
	Object getElement();
}
