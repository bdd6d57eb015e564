/*
 * Builds code-sync error messages from an element's details and a per-package error text by
 * formatting one of two message keys with CodeSyncMessages; both keys are decoded once at class
 * load into a shared static array.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;

public class CodeSyncException2 extends CodeSyncException {
	private static final long serialVersionUID = 3898418739196654465L;
	
	private static final String[] messageKeys = { decode(""), decode("") };
		
	public CodeSyncException2(Element element, Object value, String errorsByPackage) {
		// Arguments are the element's metaclass name, the element's name, the value's metaclass
		// name, then the errors; element must be a NamedElement and value an EObject, or the casts
		// throw.
		super(CodeSyncMessages.INSTANCE.format(messageKeys[0], new String[] { 
				element.eClass().getName(), CodeSyncUtil.getElementName((NamedElement)element), ((EObject)value).eClass().getName(),
				errorsByPackage }));
	}

	public CodeSyncException2(Element element, String errorsByPackage) {
		// This message puts the errors text first, then the element's metaclass name and name.
		super(CodeSyncMessages.INSTANCE.format(messageKeys[1], new String[] { errorsByPackage, element.eClass().getName(), CodeSyncUtil.getElementName((NamedElement)element) }));
	}

	// reverses the XOR encoding of the message keys
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		// Each char is XORed with a key chosen by its position modulo 5, so the pattern repeats
		// every five characters and applying it twice restores the input.
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 105;
					break;
				case 1:
					key = 92;
					break;
				case 2:
					key = 123;
					break;
				case 3:
					key = 80;
					break;
				default:
					key = 106;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
