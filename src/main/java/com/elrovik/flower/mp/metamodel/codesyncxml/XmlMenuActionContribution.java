package com.elrovik.flower.mp.metamodel.codesyncxml;

import com.elrovik.flower.mp.contributions.FlowerContribution;

/**
 * The action of the XML menu, after its entry.
 */
public class XmlMenuActionContribution extends FlowerContribution {

	public XmlMenuActionContribution() {
		sortIndex = 1;
	}
}
