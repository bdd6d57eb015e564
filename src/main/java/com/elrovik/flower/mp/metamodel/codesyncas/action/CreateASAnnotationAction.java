/*
 * Command action that adds a new ASAnnotation to a selected AS classifier, container, interface or
 * sync marker. The constructor sets up its texts and visibility. The framework then asks
 * getFeature for the reference that receives the new child and getElement for the child itself.
 */
package com.elrovik.flower.mp.metamodel.codesyncas.action;

import com.elrovik.flower.mediaprovider.ElementCommandAction;
import com.elrovik.flower.mediaprovider.ModelElementFactory;
import com.elrovik.flower.mp.metamodel.codesyncas.ASClassifier;
import com.elrovik.flower.mp.metamodel.codesyncas.ASContainer;
import com.elrovik.flower.mp.metamodel.codesyncas.ASInterface;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsPackage;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsPackage2;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncFactory;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncRoot;
import com.elrovik.flower.mp.metamodel.codesyncas.MetamodelSyncMarker;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.uml2.uml.Element;

public class CreateASAnnotationAction extends ElementCommandAction {

	/**
	 * The index order differs from AbstractASCodeSyncAction: here index 0 is the contribution id,
	 * 1 the label key and 2 the description key.
	 */
	private static final String[] STRINGS = { decode(""), decode(""), decode("") };

	// Strings are stored XOR-encoded with a five-byte cycling key.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// Same cycling scheme as the other actions, but with this class's own five keys, so
			// strings encoded for another class do not decode here.
			switch (i % 5) {
			case 0:
				key = 124;
				break;
			case 1:
				key = 94;
				break;
			case 2:
				key = 95;
				break;
			case 3:
				key = 122;
				break;
			default:
				key = 48;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public CreateASAnnotationAction() {
		description = CodeSyncRoot.INSTANCE.getString(STRINGS[2]);
		label = CodeSyncRoot.INSTANCE.getString(STRINGS[1]);
		contributionId = STRINGS[0];
		this.setStrictTypeIdCheck(true);
		// Any one of these four types makes the action visible, provided the model belongs to
		// CodeSyncAsPackage2.METAMODEL.
		getClassesVisibility().add(ASClassifier.class);
		getClassesVisibility().add(ASContainer.class);
		getClassesVisibility().add(ASInterface.class);
		getClassesVisibility().add(MetamodelSyncMarker.class);
		getSupportMetamodels().add(CodeSyncAsPackage2.METAMODEL);
	}

	@Override
	protected EReference getFeature(EObject selectedEObject) {
		// The selected object is ignored, so every selection uses the EAnnotations reference of
		// EModelElement.
		return EcorePackage.eINSTANCE.getEModelElement_EAnnotations();
	}

	@Override
	protected Element getElement() {
		// The selected object is handed to the factory together with the ASAnnotation type.
		return ModelElementFactory.create(CodeSyncFactory.INSTANCE, CodeSyncAsPackage.INSTANCE.getASAnnotation(), selectedObject);
	}
}
