/*
 * Singleton profile, created and registered when the class is first loaded. Its initialize sets
 * the decoded extension, name and label and adds its providers in a fixed order;
 * CodeSyncJavaPackage2 is added only when code sync is enabled at that moment. The provider order
 * decides which provider findProvider matches first and the order of factories in
 * createAdapterFactory.
 */
package com.elrovik.flower.mediaprovider;

import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelIds;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncContribution;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsPackage2;
import com.elrovik.flower.mp.metamodel.codesyncjava.CodeSyncJavaPackage2;
import com.elrovik.flower.mp.metamodel.codesyncxml.XmlMetaModel;

public class MainProfile extends FlowerDefinition {
	
	
	public static final MainProfile INSTANCE;

	/**
	 * Declared above the static block so it is filled before register calls initialize, which
	 * reads it; Java runs static initializers in textual order.
	 */
	private static final String[] STRINGS = {
		decode(""),
		decode(""),
		decode("")
	};

	static {
		INSTANCE = new MainProfile();
		INSTANCE.register();
	}

	/* XOR-decodes an encoded string constant */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 41;
				break;
			case 1:
				key = 126;
				break;
			case 2:
				key = 40;
				break;
			case 3:
				key = 19;
				break;
			default:
				key = 108;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

    protected void initialize() {
        this.fileExtension = STRINGS[2];
        this.name = STRINGS[1];
        this.label = STRINGS[0];
		providers.add(ClassMetamodelIds.INSTANCE);
		providers.add(CodeSyncContribution.INSTANCE);
		providers.add(CodeSyncAsPackage2.INSTANCE);
		// Checked only once, during class loading, so a later change to the setting does not
		// change the providers list.
		boolean showCodeSync = CodeSyncAsPackage2.isCodeSyncEnabled();
		if (showCodeSync){
			providers.add(CodeSyncJavaPackage2.INSTANCE);
		}
		providers.add(XmlMetaModel.INSTANCE);
    }

}
