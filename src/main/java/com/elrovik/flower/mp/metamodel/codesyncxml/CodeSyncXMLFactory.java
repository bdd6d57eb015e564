/*
 * Creates the two classes of the XML code sync model; eINSTANCE is the registered factory if one
 * exists, else a new CodeSyncXMLFactoryImpl.
 */
package com.elrovik.flower.mp.metamodel.codesyncxml;

import org.eclipse.emf.ecore.EFactory;

public interface CodeSyncXMLFactory extends EFactory {
	CodeSyncXMLFactory eINSTANCE = CodeSyncXMLFactoryImpl.init();

	CodeSyncXMLElement createCodeSyncXMLElement();

	NamedValue createNamedValue();
}
