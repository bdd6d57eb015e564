/*
 * Supplies the inherited package-creation action with a fixed prefix, held in a static constant
 * set once in the static initializer.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.AbstractCreatePackageAction;

public abstract class AbstractMetamodelSync extends AbstractCreatePackageAction {
	public static boolean	debugMode;
	private static final String	metamodelName;

	@Override
	protected String getPrefix() {
		return metamodelName;
	}

static {
	metamodelName = "".intern();
}
}
