/*
 * Base create action for the AS code-sync metamodel that builds a new AS element under the current
 * selection. Its constructor resolves the description and label through CodeSyncRoot, sets the
 * contribution id, and limits the action to ASTypeDefinition and ASEnumeration selections of the
 * CodeSyncAsPackage2 metamodel; createElement then builds the element from selectedObject.
 */
package com.elrovik.flower.mp.metamodel.codesyncas.action;

import com.elrovik.flower.mediaprovider.ModelElementFactory;
import com.elrovik.flower.mp.metamodel.codesync.action.AbstractCodeSyncAction;
import com.elrovik.flower.mp.metamodel.codesyncas.ASEnumeration;
import com.elrovik.flower.mp.metamodel.codesyncas.ASTypeDefinition;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsPackage;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsPackage2;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncFactory;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncRoot;

import org.eclipse.uml2.uml.Element;

public class AbstractASCodeSyncAction extends AbstractCodeSyncAction {

	/**
	 * Decoded once when the class loads. Index 0 is the description key, 1 the label key and 2 the
	 * contribution id, all read by the constructor.
	 */
	private static final String[] STRINGS = { decode(""), decode(""), decode("") };

	// Strings are stored XOR-encoded with a five-byte cycling key.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key depends only on the position modulo 5, so characters 0, 5, 10 and so on
			// share one key. Applying the same XOR again restores the input.
			switch (i % 5) {
			case 0:
				key = 50;
				break;
			case 1:
				key = 79;
				break;
			case 2:
				key = 83;
				break;
			case 3:
				key = 91;
				break;
			default:
				key = 100;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interning lets equal decoded strings share one instance.
		return new String(chars).intern();
	}

	public AbstractASCodeSyncAction() {
		description = CodeSyncRoot.INSTANCE.getString(STRINGS[0]);
		label = CodeSyncRoot.INSTANCE.getString(STRINGS[1]);
		contributionId = STRINGS[2];
		this.setStrictTypeIdCheck(true);
		getClassesVisibility().add(ASTypeDefinition.class);
		getClassesVisibility().add(ASEnumeration.class);
		getSupportMetamodels().add(CodeSyncAsPackage2.METAMODEL);
	}

	@Override
	protected Element createElement() {
		// The element type is always ASElement, created through CodeSyncFactory with the current
		// selectedObject passed in.
		return ModelElementFactory.create(CodeSyncFactory.INSTANCE, CodeSyncAsPackage.INSTANCE.getASElement(), selectedObject);
	}
}
