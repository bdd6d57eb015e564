/*
 * Implements the XML element as a UML Classifier whose extra features, namely children,
 * parentElement and attributes, are read and written reflectively through eGet and eSet with the
 * features looked up from CodeSyncXMLPackage. The DOM element it mirrors is whatever getData
 * returns.
 */
package com.elrovik.flower.mp.metamodel.codesyncxml;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElementMixin;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.internal.impl.ClassifierImpl;

public class CodeSyncXMLElementImpl extends ClassifierImpl implements CodeSyncXMLElement, CodeSyncElementMixin {
	protected CodeSyncXMLElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncXMLPackage.eINSTANCE.getXmlElement();
	}

	@Override
	protected int eStaticFeatureCount() {
		// Reports only the Classifier's feature count, so features past it, such as the XML
		// element's own references, are not treated as static and go through the reflective eGet
		// and eSet paths used below.
		return UMLPackage.CLASSIFIER_FEATURE_COUNT;
	}

	public Element createElement(EClass eClass) {
		// The object returned by create is cast to a UML Element, so an EClass that yields
		// anything else fails here.
		return (Element) create(eClass);
	}

	@SuppressWarnings("unchecked")
	public EList<CodeSyncXMLElement> getChildren() {
		return (EList<CodeSyncXMLElement>) eGet(CodeSyncXMLPackage.eINSTANCE.getXmlElement_Children());
	}

	public CodeSyncXMLElement getParentElement() {
		return (CodeSyncXMLElement) eGet(CodeSyncXMLPackage.eINSTANCE.getXmlElement_ParentElement());
	}

	public void setParentElement(CodeSyncXMLElement value) {
		eSet(CodeSyncXMLPackage.eINSTANCE.getXmlElement_ParentElement(), value);
	}

	@SuppressWarnings("rawtypes")
	public EList getAttributes() {
		return (EList) eGet(CodeSyncXMLPackage.eINSTANCE.getXmlElement_Attributes());
	}

	public Object getElement() {
		return getData();
	}
}
