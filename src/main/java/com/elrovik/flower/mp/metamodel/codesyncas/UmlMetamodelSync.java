/*
 * UML metamodel synchronizer: the constructor sets a looked-up label and registers one supported
 * metamodel, and the suffix comes from a decoded constant.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

public class UmlMetamodelSync extends AbstractMetamodelSync {

	public UmlMetamodelSync() {
		super();
		// The label is the message that CodeSyncRoot returns for the key strings[1].
		label = CodeSyncRoot.INSTANCE.getMessage(strings[1]);
		getSupportMetamodels().add(CodeSyncAsPackage2.SUPPORTED_METAMODEL);
	}
	
	@Override
	protected String getSuffix() {
		return strings[0];
	}

	// strings are stored XOR-encoded
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0: key = 125; break;
			case 1: key = 22; break;
			case 2: key = 94; break;
			case 3: key = 53; break;
			default: key = 24; break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	private static final String[] strings = { decode(""), decode("") };
}
