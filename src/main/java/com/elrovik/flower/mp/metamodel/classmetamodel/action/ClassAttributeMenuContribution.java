/*
 * Sets up a menu contribution for class attributes: the constructor fills inherited fields from
 * strings decoded once at class load, and the label is looked up in the message bundle.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.action;

import com.elrovik.flower.mp.contributions.FlowerMenuContribution;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelHelper.MessageBundle;

public class ClassAttributeMenuContribution extends FlowerMenuContribution {
	public ClassAttributeMenuContribution() {
		label = MessageBundle.getString(STRINGS[1]);
		contributionId = STRINGS[0];
		group = STRINGS[2];
		// 499 sits just below the 510 given to the operation contribution.
		sortIndex = 499;
	}

	private static final String[] STRINGS = { decode(""), decode(""), decode("") };

	// Strings are stored XOR-encoded with a five-character key.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key repeats every five characters; index 7, for example, uses 7 % 5 = 2, so key
			// 36.
			switch (i % 5) {
			case 0:
				key = 104;
				break;
			case 1:
				key = 102;
				break;
			case 2:
				key = 36;
				break;
			case 3:
				key = 82;
				break;
			default:
				key = 100;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
