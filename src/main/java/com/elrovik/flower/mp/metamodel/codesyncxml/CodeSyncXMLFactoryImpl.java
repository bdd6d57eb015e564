/*
 * Creates XML model objects by classifier ID and provides the factory singleton through init.
 */
package com.elrovik.flower.mp.metamodel.codesyncxml;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

public class CodeSyncXMLFactoryImpl extends EFactoryImpl implements CodeSyncXMLFactory {

	public static CodeSyncXMLFactory init() {
		// Prefers the factory already registered under the package namespace URI, so all callers
		// share one instance; a new one is made only when none is registered.
		CodeSyncXMLFactory theFactory = (CodeSyncXMLFactory) EPackage.Registry.INSTANCE.getEFactory(CodeSyncXMLPackage.eNS_URI);
		return theFactory != null ? theFactory : new CodeSyncXMLFactoryImpl();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
		case CodeSyncXMLPackage.CODE_SYNC_XML_ELEMENT: return createCodeSyncXMLElement();
		case CodeSyncXMLPackage.NAMED_VALUE: return createNamedValue();
		// Any class ID other than the element and the named value is rejected with the class name
		// as the message.
		default: throw new IllegalArgumentException(eClass.getName());
		}
	}

	public CodeSyncXMLElement createCodeSyncXMLElement() {
		return new CodeSyncXMLElementImpl();
	}

	public NamedValue createNamedValue() {
		return new NamedValueImpl();
	}
}
