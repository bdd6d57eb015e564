/*
 * A UML named element whose EClass is the code sync XML package's XmlAttribute class. Its string
 * value has no field of its own: getValue and setValue go through eGet and eSet on the
 * XmlAttribute_Value feature of that class.
 */
package com.elrovik.flower.mp.metamodel.codesyncxml;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElementMixin;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.internal.impl.NamedElementImpl;

public class NamedValueImpl extends NamedElementImpl implements NamedValue, CodeSyncElementMixin {
	protected NamedValueImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncXMLPackage.eINSTANCE.getXmlAttribute();
	}

	@Override
	protected int eStaticFeatureCount() {
		return UMLPackage.NAMED_ELEMENT_FEATURE_COUNT;
	}

	/**
	 * The object returned by create is cast to a UML Element; a ClassCastException follows if it
	 * is not one.
	 */
	public Element createElement(EClass eClass) {
		return (Element) create(eClass);
	}

	public String getValue() {
		return (String) eGet(CodeSyncXMLPackage.eINSTANCE.getXmlAttribute_Value());
	}

	public void setValue(String value) {
		eSet(CodeSyncXMLPackage.eINSTANCE.getXmlAttribute_Value(), value);
	}
}
