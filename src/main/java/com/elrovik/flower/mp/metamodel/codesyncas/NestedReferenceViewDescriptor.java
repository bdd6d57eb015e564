/*
 * Feature view descriptor for a reference that adds one extra nested view type to those its
 * superclass registers. The extra type is decoded once into a static field. The CodeSyncAsPackage2
 * instance passed at construction is kept in a field.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.viewdescriptor.FeatureViewDescriptor;

import org.eclipse.emf.ecore.EReference;

class NestedReferenceViewDescriptor extends FeatureViewDescriptor {

	private final static String nestedViewType = decode("");
	final CodeSyncAsPackage2 outer;
	
	NestedReferenceViewDescriptor(CodeSyncAsPackage2 outer, String id,
			int minInstances, EReference reference, String labelPropertyName) {
		super(id, minInstances, reference, labelPropertyName);
		this.outer = outer;
	}

	/**
	 * Strings are stored XOR-encoded with a repeating five-value key.
	 */
	private static String decode(String encoded) {
		// Each char is XORed with a key chosen by index modulo 5; the interned result is stored
		// once at class load.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 33;
				break;
			case 1:
				key = 92;
				break;
			case 2:
				key = 52;
				break;
			case 3:
				key = 117;
				break;
			default:
				key = 86;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	@Override
	public void createNestedViewTypes() {
		// Calling super first puts the extra type after all inherited nested view types.
		super.createNestedViewTypes();
		getNestedViewTypes().add(nestedViewType);
	}

}
