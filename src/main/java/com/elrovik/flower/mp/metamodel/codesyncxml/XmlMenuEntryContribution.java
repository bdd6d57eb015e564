package com.elrovik.flower.mp.metamodel.codesyncxml;

import com.elrovik.flower.mp.contributions.FlowerContribution;

/**
 * The entry of the XML menu, in the menu's group.
 */
public class XmlMenuEntryContribution extends FlowerContribution {

	public XmlMenuEntryContribution() {
		sortIndex = 0;
	}
}
