/*
 * Definition singleton created and registered when the class loads; initialize fills its file
 * extension, name and label from a decoded string table and adds three metamodel providers.
 */
package com.elrovik.flower.mediaprovider;

import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelIds;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncContribution;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsPackage2;

public class ProfileInitializer extends FlowerDefinition {

	public static final ProfileInitializer INSTANCE;
	public static int initCount;
	private static final String[] STRINGS;
	
	static {
		// The table is filled before INSTANCE is built and registered, so initialize finds it set
		// whenever it runs from that point on.
		STRINGS = new String[] { decrypt(""), decrypt(""), decrypt("") };
		INSTANCE = new ProfileInitializer();
		INSTANCE.register();
	}
	
	// Strings are stored XOR-encoded with a repeating five-value key.
	private static String decrypt(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key cycles with the position, so index 7 uses case 2; since XOR is its own
			// inverse, this routine both encodes and decodes.
			switch (i % 5) {
				case 0:
					key = 54;
					break;
				case 1:
					key = 1;
					break;
				case 2:
					key = 105;
					break;
				case 3:
					key = 86;
					break;
				default:
					key = 123;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	@Override
	protected void initialize() {
		fileExtension = STRINGS[0];
		name = STRINGS[2];
		label = STRINGS[1];
	
		providers.add(ClassMetamodelIds.PROVIDER);
		providers.add(CodeSyncContribution.INSTANCE);
		providers.add(CodeSyncAsPackage2.PROVIDER);

		if (ModelMetadata.flag != 0)
			initCount++;
	}

}
