/*
 * Defines a menu contribution whose label is looked up through CodeSyncXMLMessages, with a fixed
 * group and sort position.
 */
package com.elrovik.flower.mp.metamodel.codesyncxml;

import com.elrovik.flower.mp.contributions.FlowerMenuContribution;

public class XmlMenuContribution extends FlowerMenuContribution {
	
	public XmlMenuContribution() {
		// The second string is a message key, while the first is used directly as the group.
		label = CodeSyncXMLMessages.INSTANCE.getMessage(contributionStrings[1]);
		group = contributionStrings[0];
		sortIndex = 502;
	}
	
	final private static String[] contributionStrings = new String[] {
		"",
		""
	};
}
