/*
 * Writes the feature values of a UML operation onto a JDT method declaration node. getFeatures
 * adds return type, owned parameters, abstract flag and annotations to the inherited feature list.
 * setFeatureValue switches on the feature ID to handle those features and the name, and hands any
 * other feature to the superclass. The return type and parameter cases first pass each type to the
 * type synchronizer reached through syncHelper, so that field must be non-null before those
 * features are set.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.TypeSynchronizer;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncRegistry;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.SingleVariableDeclaration;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Parameter;
import org.eclipse.uml2.uml.ParameterDirectionKind;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Synchronizer that deals with all operation synchronization.
 */
public class OperationSync extends AbstractElementSync<Operation, MethodDeclaration> {

	/**
	 * Read as syncHelper.helper.typeSynchronizer; a null value here makes the type and parameter
	 * cases throw before any AST change.
	 */
	protected MethodSync syncHelper;

	/**
	 * Texts indexed by setFeatureValue for error messages, a modifier keyword and annotation keys;
	 * each entry is passed through decode once, when the class is initialized.
	 */
	private static final String[] STRINGS = {
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode("")
	};

	/**
	 * Each char is XORed with one of five keys chosen by its index modulo 5, so indexes 0 and 5
	 * share key 34 and index 4 uses 73; the result is interned.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 34;
					break;
				case 1:
					key = 26;
					break;
				case 2:
					key = 21;
					break;
				case 3:
					key = 117;
					break;
				default:
					key = 73;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	public OperationSync(AnnotationSync3<MethodDeclaration> element) {
		super(element);
	}

	@Override
	protected Collection<EStructuralFeature> getFeatures() {
		// Adds to the collection the superclass returns, so that collection must be modifiable.
		Collection<EStructuralFeature> features = super.getFeatures();
		features.add(UMLPackage.eINSTANCE.getOperation_Type());
		features.add(UMLPackage.eINSTANCE.getBehavioralFeature_OwnedParameter());
		features.add(UMLPackage.eINSTANCE.getBehavioralFeature_IsAbstract());
		features.add(EcorePackage.eINSTANCE.getEModelElement_EAnnotations());
		return features;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void setFeatureValue(EStructuralFeature eStructuralFeature, MethodDeclaration element, final Object value) throws CodeSyncException {
		if (element == null) throw new IllegalArgumentException(STRINGS[8]);
		
		final AST ast = element.getAST();
				
		switch (eStructuralFeature.getFeatureID()) {
			case UMLPackage.NAMED_ELEMENT__NAME:
				if (value == null) throw new IllegalArgumentException(STRINGS[0]);
				element.setName(ast.newSimpleName((String) value));
				break;
			case UMLPackage.OPERATION__TYPE:
				syncHelper.helper.typeSynchronizer.syncType((Type) value);
				final String returnTypeName = value != null ? ((Type) value).getName() : null;
					//set the constructor flag
					if (! element.isConstructor()) {
						// The cast requires the method's parent to be a TypeDeclaration.
						TypeDeclaration surrodingType = (TypeDeclaration) element.getParent();
						// A null type on a method named like its enclosing type makes it a
						// constructor; any other non-constructor gets its return type replaced,
						// even with a null type name. An existing constructor is turned back into
						// a method only when a non-null type arrives.
						if (value == null && element.getName().getIdentifier().equals(surrodingType.getName().getIdentifier())) {
							element.setConstructor(true);
						} else {
							element.setReturnType2(AstHelper.createType(ast, returnTypeName, true));
						}
					} else if (value != null) {
						element.setConstructor(false);
						element.setReturnType2(AstHelper.createType(ast, returnTypeName, true));
					}
				break;
			case UMLPackage.BEHAVIORAL_FEATURE__OWNED_PARAMETER:
				// the whole parameter list is rebuilt from the model
				element.parameters().clear();
				for (Parameter p : (List<Parameter>) value) {
					// Only IN parameters become Java parameters; for [return, in a, in b] the
					// method ends up with (a, b).
					if (! p.getDirection().equals(ParameterDirectionKind.IN_LITERAL)){
						continue;
					}

					syncHelper.helper.typeSynchronizer.syncType(p.getType());
					
					SingleVariableDeclaration var = ast.newSingleVariableDeclaration();
					String name = p.getName();
					String typeName = p.getType() != null ? p.getType().getName() : null;
					if (name == null) throw new IllegalArgumentException(STRINGS[2] + p);
					var.setType(AstHelper.createType(ast, typeName, true));
					// newSimpleName rejects text that is not a legal Java identifier, such as a
					// keyword; the error is rethrown as a CodeSyncException naming the parameter
					// and the method.
					try {
						var.setName(ast.newSimpleName(name));
					} catch (IllegalArgumentException e) {
						throw new CodeSyncException(STRINGS[5] + name + STRINGS[9] + element.getName() + STRINGS[1], e);
					}
					
					element.parameters().add(var);
				}
				break;
			case UMLPackage.BEHAVIORAL_FEATURE__IS_ABSTRACT:
				// The Boolean flag decides, inside AstHelper, whether the modifier keyword from
				// STRINGS[7] is set on the method.
				AstHelper.setModifier(element, (Boolean) value, STRINGS[7]);
				break;
			case EcorePackage.EMODEL_ELEMENT__EANNOTATIONS:
				List<EAnnotation> eAnnotations = (List<EAnnotation>) value;
				// An explicit iterator is used so that converted annotations can be removed from
				// the model list while it is being walked.
				for (Iterator<EAnnotation> it = eAnnotations.iterator(); it.hasNext(); ) {
					EAnnotation annotation = it.next();
					
					// Only annotations whose source matches and whose details hold the name key
					// are converted; all others stay in the list untouched.
					if (!annotation.getSource().equals(STRINGS[3])) {continue;}
					
					if (! annotation.getDetails().containsKey(STRINGS[4])) { continue; }
					
					// The annotation name and its optional value both pass through the registry's
					// describe, with the annotation's owning model element as context.
					String dslAnnotationName = CodeSyncRegistry.instance.describe(annotation.getEModelElement(), annotation.getDetails().get(STRINGS[4]));
					
					if (annotation.getDetails().containsKey(STRINGS[6])) {
						String dslAnnotationValue = CodeSyncRegistry.instance.describe(annotation.getEModelElement(), annotation.getDetails().get(STRINGS[6]));

						AstHelper.addAnnotation(element, dslAnnotationName, dslAnnotationValue);
					} else {
						AstHelper.addAnnotation(element, dslAnnotationName);
					}

					// Removes the converted annotation from the value list, so that list must be
					// modifiable; afterwards it holds only the unconverted ones.
					it.remove();
				}

				break;
			default:
				super.setFeatureValue(eStructuralFeature, element, value);
				break;
		}
	}
}
