package com.elrovik.flower.mp.metamodel.codesyncas;

public class MetamodelSync extends AbstractMetamodelSync {
	public MetamodelSync() {
		super();
		metamodel = CodeSyncRoot.INSTANCE.getMetamodel(names[0]);
		getSupportMetamodels().add(CodeSyncAsPackage.METAMODEL);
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
