/*
 * Sets up a DiagramAsyncAction for the class metamodel. The constructor passes the first entry of
 * a three-entry string table to the superclass, sets the label from the ClassMetamodelHelper
 * message for the third entry, and sets the action type from the second.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelHelper;

public class ClassMetamodelAction extends DiagramAsyncAction
{
 private static final String[] strings = new String[] {
decode(""),
decode(""),
decode("")
 }
;

	// Decodes a string literal stored with a repeating XOR mask
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int mask;
			// The mask is chosen by the character's position modulo 5, so the same mask is used
			// again at indexes 0, 5, 10 and so on.
			switch (index % 5) {
			case 0:
				mask = 24;
				break;
			case 1:
				mask = 123;
				break;
			case 2:
				mask = 77;
				break;
			case 3:
				mask = 51;
				break;
			default:
				mask = 33;
				break;
			}
			chars[index] = (char) (chars[index] ^ mask);
		}
		return new String(chars).intern();
	}

	public ClassMetamodelAction() {
		super(strings[0]);
		label = ClassMetamodelHelper.INSTANCE.getMessage(strings[2]);
		actionType = strings[1];
	}	
}
