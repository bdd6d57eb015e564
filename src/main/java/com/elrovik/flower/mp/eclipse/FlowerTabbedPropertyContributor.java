/*
 * Supplies a fixed contributor id, which tabbed property sheet pages use to find their tab and
 * section contributions. The id is computed once in the static initializer. The plugin reference
 * is only stored.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;

class FlowerTabbedPropertyContributor implements ITabbedPropertySheetPageContributor {

	private static final String contributorId;

	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 74;
				break;
			case 1:
				key = 53;
				break;
			case 2:
				key = 126;
				break;
			case 3:
				key = 8;
				break;
			default:
				key = 45;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		contributorId = new String(chars).intern();
	}

	final EclipseFlowerMPPlugin plugin;

	FlowerTabbedPropertyContributor(EclipseFlowerMPPlugin plugin) {
		this.plugin = plugin;
	}

	/**
	 * Every instance returns the same interned string.
	 */
	public String getContributorId() {
		return contributorId;
	}

}
