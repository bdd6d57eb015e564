/*
 * Sets up a menu contribution for class operations, filling inherited fields from strings decoded
 * once at class load, with the label taken from the message bundle.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.action;

import com.elrovik.flower.mp.contributions.FlowerMenuContribution;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelHelper.MessageBundle;

public class ClassOperationMenuContribution extends FlowerMenuContribution {
	public ClassOperationMenuContribution() {
		// Here the third string is the bundle key and the second is the group, the reverse of the
		// attribute contribution.
		label = MessageBundle.getString(STRINGS[2]);
		contributionId = STRINGS[0];
		group = STRINGS[1];
		sortIndex = 510;
	}

	private static final String[] STRINGS = { decode(""), decode(""), decode("") };

	// Strings are stored XOR-encoded with a five-character key.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 81;
				break;
			case 1:
				key = 125;
				break;
			case 2:
				key = 14;
				break;
			case 3:
				key = 17;
				break;
			default:
				key = 74;
				break;
			}
			// XOR with the same key restores the input, so one routine both encodes and decodes.
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
