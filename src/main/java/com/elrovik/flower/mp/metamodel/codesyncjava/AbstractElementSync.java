/*
 * Pushes a UML element's visibility, owned comment, static flag and a final-modifier flag from the
 * code-sync metamodel onto a JDT body declaration, one feature at a time. getFeatures names the
 * features to walk, setFeatureValue writes one feature's value by switching on its ID, and
 * createSyncResult hands the element's EAnnotations to the shared declarationHandler. A string
 * table is built once at class load through an XOR routine and supplies exception text, a Javadoc
 * property key and modifier keys.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncMetamodelPackage;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.SyncBase;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.BodyDeclaration;
import org.eclipse.jdt.core.dom.Javadoc;
import org.eclipse.jdt.core.dom.TagElement;
import org.eclipse.jdt.core.dom.TextElement;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.VisibilityKind;

/**
 * Synchronizes the name, visibility, comment and modifiers of a UML element
 * with a Java body declaration.
 */
public abstract class AbstractElementSync<TElement extends Element,TDeclaration extends BodyDeclaration> extends SyncBase<TElement,TDeclaration> {
	/**
	 * Set only by the constructor; createSyncResult passes it the source element's EAnnotations
	 * together with the destination declaration.
	 */
	protected AnnotationSync3<TDeclaration> declarationHandler;

	// messages are stored XOR-encoded and decoded when the class is loaded
	private static final String[] STRINGS;

	static {
		// Sized 8 because the highest index read is STRINGS[7], in the null-declaration check.
		String[] strings = new String[8];
		strings[0] = decode("");
		strings[1] = decode("");
		strings[2] = decode("");
		strings[3] = decode("");
		strings[4] = decode("");
		strings[5] = decode("");
		strings[6] = decode("");
		strings[7] = decode("");
		STRINGS = strings;
	}

	/**
	 * Each character is XORed with a key chosen by its index mod 5, so the key pattern repeats
	 * every five characters; index 7 gives 7 % 5 = 2 and uses the case-2 key. Applying XOR twice
	 * restores the input, and interning makes equal results share one instance.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 37;
				break;
			case 1:
				key = 79;
				break;
			case 2:
				key = 6;
				break;
			case 3:
				key = 55;
				break;
			default:
				key = 79;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public AbstractElementSync(AnnotationSync3<TDeclaration> declarationHandler) {
		this.declarationHandler = declarationHandler;
	}

	/**
	 * A new list is built on each call, so a caller may change it without affecting later calls.
	 */
	protected Collection<EStructuralFeature> getFeatures() {
		List<EStructuralFeature> features = new ArrayList<EStructuralFeature>();

		features.add(UMLPackage.eINSTANCE.getNamedElement_Name());
		features.add(UMLPackage.eINSTANCE.getNamedElement_Visibility());
		features.add(UMLPackage.eINSTANCE.getElement_OwnedComment());
		features.add(UMLPackage.eINSTANCE.getFeature_IsStatic());
		features.add(CodeSyncMetamodelPackage.eINSTANCE.getJavaClass_UseFinalModifier());

		return features;
	}

	protected void setFeatureValue(EStructuralFeature feature, TDeclaration decl, Object value)
		throws CodeSyncException {
		// Checked before decl.getAST(), which would otherwise fail with a NullPointerException.
		if (decl == null) {
			throw new IllegalArgumentException(STRINGS[7]);
		}
		AST ast = decl.getAST();
		// Any feature ID not matched below reaches the default branch, which throws
		// IllegalArgumentException with the feature appended to the message.
		switch (feature.getFeatureID()) {
		case UMLPackage.NAMED_ELEMENT__VISIBILITY:
			AstHelper.setVisibility(decl, (VisibilityKind)value);
			break;
		case UMLPackage.ELEMENT__OWNED_COMMENT:
			@SuppressWarnings("unchecked") List<Comment> comments = (List<Comment>)value;

			// A single Javadoc can hold only one comment body, so a list of two or more is
			// rejected before anything is written.
			if (comments.size() > 1) {
				throw new IllegalArgumentException(STRINGS[2]);
			}

			if (comments.size() == 1) {
				String bodyText = comments.get(0).getBody();
				Javadoc javadoc = ast.newJavadoc();

				// The property keeps the raw body with its line breaks, while the text element
				// gets the body after newline replacement; a null body sets no property and yields
				// empty text.
				if (bodyText != null) {
					javadoc.setProperty(STRINGS[1], STRINGS[3] + bodyText + STRINGS[3]);
					bodyText = bodyText.replace("\n", STRINGS[5]);
				}

				TagElement tagElement = ast.newTagElement();
				TextElement text = ast.newTextElement();

				tagElement.fragments().add(text);
				text.setText(bodyText != null ? bodyText : "");

				// we add the tag to the Javadoc, and the Javadoc to the parent type declaration
				javadoc.tags().add(tagElement);
				// Replaces any Javadoc already on the declaration rather than merging into it.
				decl.setJavadoc(javadoc);
			} else if (comments.isEmpty()) {
				// An empty list removes the declaration's Javadoc entirely.
				decl.setJavadoc(null);
			}
			break;

		case UMLPackage.FEATURE__IS_STATIC:
			AstHelper.setModifier(decl, (Boolean)value, STRINGS[6]);
			break;
		case 17: // final
			AstHelper.setModifier(decl, (Boolean)value, STRINGS[4]);
			break;
		default:
			throw new IllegalArgumentException(STRINGS[0] + feature);
		}
	}

	/**
	 * The result holds only what the annotation handler reports for this element.
	 */
	protected SyncResult createSyncResult(TElement source, TDeclaration destination) throws CodeSyncException {
		SyncResult result = new SyncResult();
		EList<EAnnotation> annotations = source.getEAnnotations();
		result.addAll(this.declarationHandler.synchronize(annotations, destination));

		return result;
	}
}
