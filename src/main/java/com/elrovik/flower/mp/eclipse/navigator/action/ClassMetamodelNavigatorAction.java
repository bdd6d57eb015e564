/*
 * Configures a DiagramAsyncAction from three strings that a static block decodes once at class
 * load: the first is the action text, the second a MessageBundle key for the message, the third
 * the name.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelHelper.MessageBundle;

public class ClassMetamodelNavigatorAction extends DiagramAsyncAction {

	private static final String[] keys;

	static {
		keys = new String[3];
		// the keys are stored XOR-encoded
		String[] encoded = { "", "", "" };
		for (int index = 0; index < encoded.length; index++) {
			char[] chars = encoded[index].toCharArray();
			for (int i = 0; i < chars.length; i++) {
				int key;
				// The key repeats every five characters, so positions 0, 5 and 10 share one key;
				// XOR with the same key undoes itself.
				switch (i % 5) {
				case 0:
					key = 73;
					break;
				case 1:
					key = 105;
					break;
				case 2:
					key = 24;
					break;
				case 3:
					key = 24;
					break;
				default:
					key = 95;
					break;
				}
				chars[i] = (char) (chars[i] ^ key);
			}
			keys[index] = new String(chars).intern();
		}
	}

	public ClassMetamodelNavigatorAction() {
		super(keys[0]);
		message = MessageBundle.getString(keys[1]);
		name = keys[2];
	}
}
