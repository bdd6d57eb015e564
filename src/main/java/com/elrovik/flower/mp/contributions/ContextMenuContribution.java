/*
 * Menu contribution whose constructor fills in the label, image and sort index from the class's
 * constant table. The label and sort index are looked up in the shared message bundle, while the
 * image entry is used as it stands.
 */
package com.elrovik.flower.mp.contributions;

import com.elrovik.flower.mediaprovider.ContributionRegistry;

public class ContextMenuContribution extends FlowerMenuContribution {

	public ContextMenuContribution() {
		this.label = ContributionRegistry.MessageBundle.getString(strings[2]);
		this.image = strings[0];
		// The bundle value must parse as an int, or construction fails with NumberFormatException.
		this.sortIndex = Integer.parseInt(ContributionRegistry.MessageBundle.getString(strings[1]));
	}
	
	private static final String[] strings;

	static {
		String[] decoded = new String[3];
		decoded[0] = decode("");
		decoded[1] = decode("");
		decoded[2] = decode("");
		strings = decoded;
	}

	// XOR-unmasks a string constant with a repeating 5-value key
	private static String decode(String s) {
		char[] ac = s.toCharArray();
		for(int i = 0; i < ac.length; i++) {
			int k;
			switch(i % 5) {
			case 0: k = 12; break;
			case 1: k = 66; break;
			case 2: k = 82; break;
			case 3: k = 18; break;
			default: k = 6; break;
			}
			// Each char is XORed with the key entry for position i mod 5, so applying the same key
			// again gives back the input.
			ac[i] = (char)(ac[i] ^ k);
		}
		return new String(ac).intern();
	}
}
