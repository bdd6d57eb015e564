/*
 * Reads a JDT field declaration into a UML Property, adding the property's type to the features
 * that BodyDeclarationMapper already synchronizes. The type is not copied as text: the field's
 * declared type is resolved to a model type against the type context reachable from context, with
 * currentProperty passed as the element being resolved for.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import java.util.Collection;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jdt.core.dom.FieldDeclaration;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.UMLPackage;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;

/**
 * Reads a field into its property: name, visibility, modifiers, type and annotations.
 */
public class PropertyHelper extends BodyDeclarationMapper<Property, FieldDeclaration> {

	protected PropertyFieldSync context;

	protected Property currentProperty;

	public PropertyHelper(SyncContext context, AnnotationSync2 annotationSync) {
		super(context, annotationSync);
	}

	@Override
	protected Collection<EStructuralFeature> getFeatures() {
		// The list returned by the base class is extended in place, so it must be modifiable; the
		// type feature is added after the inherited ones.
		Collection<EStructuralFeature> features = super.getFeatures();
		features.add(UMLPackage.eINSTANCE.getTypedElement_Type());
		return features;
	}

	@Override
	protected Object getTypeValue(EStructuralFeature feature, FieldDeclaration declaration) {
		// Only the type feature is handled here: the declared type, as printed by its AST node, is
		// resolved through CodeSyncUtil with a TypeKindSelector of 1, the base sync's type context
		// and the current property. Every other feature goes to the base class.
		if (feature == UMLPackage.eINSTANCE.getTypedElement_Type())
			return CodeSyncUtil.resolveType(declaration.getType().toString(), new TypeKindSelector(1), context.baseSync.typeContext, currentProperty);
		return super.getTypeValue(feature, declaration);
	}
}
