/*
 * Builds a code sync exception for a relation between two model elements. The message template is
 * filled with a caller string, the first element's name followed by a second string, and the
 * second element's name.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.NamedElement;

public class RelationSyncError extends CodeSyncException {

	private static final long serialVersionUID = -3084470162470687836L;

	private static final String MESSAGE;

	// the message is stored obfuscated with a rotating XOR key
	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 105;
				break;
			case 1:
				key = 33;
				break;
			case 2:
				key = 44;
				break;
			case 3:
				key = 41;
				break;
			default:
				key = 94;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		MESSAGE = new String(chars).intern();
	}

	public RelationSyncError(String arg1, String arg2, EObject o1, EObject o2) {
		// Both objects are cast to NamedElement, so any other EObject type throws
		// ClassCastException before the message is built.
		super(CodeSyncMessages.INSTANCE.format(MESSAGE, new String[] { arg1, CodeSyncUtil.getElementName((NamedElement) o1) + "" + arg2, CodeSyncUtil.getElementName((NamedElement) o2) }));
	}

}
