/*
 * Each accessor finds its class by position in getEClassifiers and its feature by name on every
 * call, so the order of classes in the loaded model and the feature names must match these
 * constants.
 */
package com.elrovik.flower.mp.metamodel.codesyncxml;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The <b>Package</b> of the XML code sync model: elements and their attributes; its contents are
 * loaded from <code>codesyncxml.ecore</code>.
 */
public interface CodeSyncXMLPackage extends EPackage {
	String eNAME = "codesyncxml";

	String eNS_URI = "http://www.elrovik.com/flower/mp/codesyncxml";

	String eNS_PREFIX = "codesyncxml";

	CodeSyncXMLPackage eINSTANCE = CodeSyncXMLPackageImpl.init();

	CodeSyncXMLPackage INSTANCE = eINSTANCE;

	/**
	 * Positions in getEClassifiers and also the classifier IDs that CodeSyncXMLFactoryImpl.create
	 * switches on.
	 */
	int CODE_SYNC_XML_ELEMENT = 0;
	int NAMED_VALUE = 1;

	/**
	 * Initialized after eINSTANCE because interface fields are set in declaration order;
	 * OWNED_ATTRIBUTE is the attributes reference and OWNED_OPERATION the children reference.
	 */
	EStructuralFeature OWNED_ATTRIBUTE = eINSTANCE.getXmlElement_Attributes();

	EStructuralFeature OWNED_OPERATION = eINSTANCE.getXmlElement_Children();

	default EClass getXmlElement() { return (EClass) getEClassifiers().get(CODE_SYNC_XML_ELEMENT); }
	/**
	 * getEStructuralFeature returns null for an unknown name, so a renamed feature makes these
	 * accessors return null rather than fail.
	 */
	default EReference getXmlElement_Children() { return (EReference) getXmlElement().getEStructuralFeature("children"); }
	default EReference getXmlElement_ParentElement() { return (EReference) getXmlElement().getEStructuralFeature("parentElement"); }
	default EReference getXmlElement_Attributes() { return (EReference) getXmlElement().getEStructuralFeature("attributes"); }

	default EClass getXmlAttribute() { return (EClass) getEClassifiers().get(NAMED_VALUE); }
	default EAttribute getXmlAttribute_Value() { return (EAttribute) getXmlAttribute().getEStructuralFeature("value"); }
}
