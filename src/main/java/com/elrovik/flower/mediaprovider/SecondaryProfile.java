/*
 * Second singleton profile, built and registered when the class loads, with the same provider set
 * and code-sync condition as the main profile but with its own decoded extension, name and label.
 * Its extension must differ from every other registered profile's, because each profile registers
 * its extension in the global resource-factory map.
 */
package com.elrovik.flower.mediaprovider;

import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelIds;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncContribution;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsPackage2;
import com.elrovik.flower.mp.metamodel.codesyncjava.CodeSyncJavaPackage2;
import com.elrovik.flower.mp.metamodel.codesyncxml.XmlMetaModel;

public class SecondaryProfile extends FlowerDefinition {
	
	public static final SecondaryProfile INSTANCE;

	/**
	 * Must stay above the static block: register calls initialize, which reads these entries, and
	 * static initializers run in textual order.
	 */
	private static final String[] STRINGS = {
		decode(""),
		decode(""),
		decode("")
	};

	static {
		INSTANCE = new SecondaryProfile();
		INSTANCE.register();
	}

	/* XOR-decodes an encoded string constant */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 36;
				break;
			case 1:
				key = 16;
				break;
			case 2:
				key = 113;
				break;
			case 3:
				key = 54;
				break;
			default:
				key = 45;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	protected void initialize() {
        // The indexes differ from the main profile's: the extension is entry 0, the label entry 1
        // and the name entry 2.
        this.fileExtension = STRINGS[0];
        this.name = STRINGS[2];
        this.label = STRINGS[1];
		providers.add(ClassMetamodelIds.INSTANCE);
		providers.add(CodeSyncContribution.INSTANCE);
		providers.add(CodeSyncAsPackage2.INSTANCE);
		boolean showCodeSync = CodeSyncAsPackage2.isCodeSyncEnabled();
		if (showCodeSync){
			providers.add(CodeSyncJavaPackage2.INSTANCE);
		}
		providers.add(XmlMetaModel.INSTANCE);
    }
}
