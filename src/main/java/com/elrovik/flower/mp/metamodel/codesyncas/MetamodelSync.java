/*
 * Sets its label from a message looked up by a constant key, registers
 * CodeSyncAsPackage2.METAMODEL as supported, and returns another constant as suffix.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

public class MetamodelSync extends AbstractMetamodelSync {
	public MetamodelSync() {
		super();
		label = CodeSyncRoot.INSTANCE.getMessage(names[0]);
		getSupportMetamodels().add(CodeSyncAsPackage2.METAMODEL);
	}

	@Override
	protected String getSuffix() {
		return names[1];
	}


	private static final String[] names;
	static {
		names = new String[] { "".intern(), "".intern() };
	};


}
