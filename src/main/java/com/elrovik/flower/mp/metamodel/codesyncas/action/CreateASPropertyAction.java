/*
 * Command action that adds a private ASProperty to a selected ASClassifier. getFeature names the
 * owned-attribute reference, and getElement builds the property and sets its visibility before
 * returning it.
 */
package com.elrovik.flower.mp.metamodel.codesyncas.action;

import com.elrovik.flower.mediaprovider.ElementCommandAction;
import com.elrovik.flower.mediaprovider.ModelElementFactory;
import com.elrovik.flower.mp.metamodel.codesyncas.ASClassifier;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsPackage;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsPackage2;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncFactory;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncRoot;
import com.elrovik.flower.mp.metamodel.codesyncas.MetamodelSyncMarker;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.VisibilityKind;

public class CreateASPropertyAction extends ElementCommandAction {

	/**
	 * Index 0 is the contribution id, 1 the label key and 2 the description key.
	 */
	private static final String[] STRINGS = { decode(""), decode(""), decode("") };

	// Strings are stored XOR-encoded with a five-byte cycling key.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// Each position i uses the key chosen by i % 5; for example, positions 2 and 7 share
			// the third key.
			switch (i % 5) {
			case 0:
				key = 78;
				break;
			case 1:
				key = 127;
				break;
			case 2:
				key = 8;
				break;
			case 3:
				key = 91;
				break;
			default:
				key = 73;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public CreateASPropertyAction() {
		description = CodeSyncRoot.INSTANCE.getString(STRINGS[2]);
		label = CodeSyncRoot.INSTANCE.getString(STRINGS[1]);
		contributionId = STRINGS[0];
		this.setStrictTypeIdCheck(true);
		getClassesVisibility().add(ASClassifier.class);
		getSupportMetamodels().add(CodeSyncAsPackage2.METAMODEL);
	}

	@Override
	protected EReference getFeature(EObject selectedEObject) {
		// The property always goes into the structured classifier's ownedAttribute list, whatever
		// object is selected.
		return UMLPackage.eINSTANCE.getStructuredClassifier_OwnedAttribute();
	}

	@Override
	protected Element getElement() {
		// The cast requires the factory to return a MetamodelSyncMarker for the ASProperty type;
		// any other result throws ClassCastException here.
		MetamodelSyncMarker property = (MetamodelSyncMarker)ModelElementFactory.create(CodeSyncFactory.INSTANCE, CodeSyncAsPackage.INSTANCE.getASProperty(), selectedObject);
		// The new property starts out private, before any command adds it to the classifier.
		property.setVisibility(VisibilityKind.PRIVATE_LITERAL);
		return property;
	}
}
