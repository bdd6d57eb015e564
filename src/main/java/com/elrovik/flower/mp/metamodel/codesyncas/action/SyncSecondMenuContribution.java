/*
 * Builds a menu entry like the first menu contribution, but with a different key order. keys[2] is
 * resolved through CodeSyncRoot messages for the label, keys[0] becomes the contribution id and
 * keys[1] the group. sortIndex is 500, so this entry sorts before the one at 600.
 */
package com.elrovik.flower.mp.metamodel.codesyncas.action;

import com.elrovik.flower.mp.contributions.FlowerMenuContribution;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncRoot;

public class SyncSecondMenuContribution extends FlowerMenuContribution {

	private static final String[] keys = new String[]{SyncSecondMenuContribution.decode(""),
			SyncSecondMenuContribution.decode(""),
			SyncSecondMenuContribution.decode("")};

	public SyncSecondMenuContribution() {
		this.label = CodeSyncRoot.INSTANCE.getMessage(keys[2]);
		this.contributionId = keys[0];
		this.group = keys[1];
		this.sortIndex = 500;
	}

	/**
	 * Works the same way as the other decode methods but with its own five constants, chosen by
	 * index mod 5. The result is interned.
	 */
	static String decode(java.lang.String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0, len = chars.length;i < len; i++) {
			switch (i % 5) {
			case 0:
				chars[i] = (char) (chars[i] ^ 55);
				break;
			case 1:
				chars[i] = (char) (chars[i] ^ 109);
				break;
			case 2:
				chars[i] = (char) (chars[i] ^ 77);
				break;
			case 3:
				chars[i] = (char) (chars[i] ^ 81);
				break;
			default:
				chars[i] = (char) (chars[i] ^ 57);
			}
		}
		return new String(chars).intern();
	}
}
