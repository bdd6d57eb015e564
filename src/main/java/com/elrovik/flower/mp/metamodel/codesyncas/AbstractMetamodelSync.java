package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncMetamodel;

public abstract class AbstractMetamodelSync extends CodeSyncMetamodel {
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
