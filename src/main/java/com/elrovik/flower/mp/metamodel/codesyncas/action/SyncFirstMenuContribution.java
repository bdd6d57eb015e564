/*
 * Builds a menu entry from a three-entry key table that is filled once at class load. The first
 * key is turned into the label through ContributionRegistry messages. The second and third keys
 * are used directly as the contribution id and the group, and sortIndex is fixed at 600.
 */
package com.elrovik.flower.mp.metamodel.codesyncas.action;

import com.elrovik.flower.mediaprovider.ContributionRegistry;
import com.elrovik.flower.mp.contributions.FlowerMenuContribution;

public class SyncFirstMenuContribution extends FlowerMenuContribution {

	private static final String[] keys = new String[]{SyncFirstMenuContribution.decode(""),
			SyncFirstMenuContribution.decode(""),
			SyncFirstMenuContribution.decode("")};

	public SyncFirstMenuContribution() {
		this.label = ContributionRegistry.INSTANCE.getMessage(keys[0]);
		this.contributionId = keys[1];
		this.group = keys[2];
		this.sortIndex = 600;
	}

	/**
	 * Each character is XORed with one of five constants picked by its index mod 5, so index 7
	 * uses the third constant. The result is interned.
	 */
	static String decode(java.lang.String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0, len = chars.length;i < len; i++) {
			switch (i % 5) {
			case 0:
				chars[i] = (char) (chars[i] ^ 91);
				break;
			case 1:
				chars[i] = (char) (chars[i] ^ 78);
				break;
			case 2:
				chars[i] = (char) (chars[i] ^ 53);
				break;
			case 3:
				chars[i] = (char) (chars[i] ^ 75);
				break;
			default:
				chars[i] = (char) (chars[i] ^ 53);
			}
		}
		return new String(chars).intern();
	}
}
