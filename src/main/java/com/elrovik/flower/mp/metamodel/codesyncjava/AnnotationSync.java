/*
 * Writes a Property into a JDT FieldDeclaration. The name goes to the first fragment, and the type
 * is registered with owner.helper's type synchronizer, then written as a type node. Every other
 * feature goes to AbstractElementSync, whose feature list this extends with the type.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import java.util.Collection;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jdt.core.dom.FieldDeclaration;
import org.eclipse.jdt.core.dom.VariableDeclarationFragment;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLPackage;

import com.elrovik.flower.mp.metamodel.codesync.TypeSynchronizer;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;

/**
 * Writes a property into its field: name and type, besides what every member writes.
 */
public class AnnotationSync extends AbstractElementSync<Property, FieldDeclaration> {

	protected FieldSync owner;

	public AnnotationSync(AnnotationSync3<FieldDeclaration> annotationSync) {
		super(annotationSync);
	}

	@Override
	protected Collection<EStructuralFeature> getFeatures() {
		// The base list is changed in place, so it must be modifiable.
		Collection<EStructuralFeature> features = super.getFeatures();
		features.add(UMLPackage.eINSTANCE.getTypedElement_Type());
		return features;
	}

	@Override
	protected void setFeatureValue(EStructuralFeature feature, FieldDeclaration field, Object value) throws CodeSyncException {
		// Only the first fragment is renamed. For example, int a, b; with name c becomes int c,
		// b;.
		if (feature == UMLPackage.eINSTANCE.getNamedElement_Name()) {
			((VariableDeclarationFragment) field.fragments().get(0)).setName(field.getAST().newSimpleName((String) value));
		} else if (feature == UMLPackage.eINSTANCE.getTypedElement_Type()) {
			// A null type leaves the field's current type in place.
			if (value != null) {
				owner.helper.typeSynchronizer.syncType((Type) value);
				// Primitives are allowed here, so "int" becomes a primitive type and "String[]" an
				// array of String.
				field.setType(AstHelper.createType(field.getAST(), ((Type) value).getName(), true));
			}
		} else {
			super.setFeatureValue(feature, field, value);
		}
	}
}
