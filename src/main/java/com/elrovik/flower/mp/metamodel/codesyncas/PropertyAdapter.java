/*
 * Reads an Attributed field into a UML Property feature by feature. getFeatures names four
 * features, and getTypeValue maps each one from the field. Tags go through the shared
 * EAnnotationCodeSync over the field's nodes. Visibility, the static flag and tags are read
 * through NameProperty, so the field must be one. Types resolve in mode 0 against the model scope
 * of context.context, with currentProperty as the search context, which must be set before a read.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.Arrays;
import java.util.Collection;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.UMLPackage;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;
import com.elrovik.flower.mp.metamodel.codesync.SyncState;

import unnamed.Attributed;
import unnamed.NameProperty;
import unnamed.VisibilityConstants;

/**
 * Reads a field into its property: the name, visibility, static flag, type and tags.
 */
public class PropertyAdapter extends SyncState<Property, Attributed> {

	protected PropertyCodeSync context;

	protected Property currentProperty;

	protected EAnnotationCodeSync eaSync;

	public PropertyAdapter(SyncContext context, EAnnotationCodeSync eaSync) {
		super(context);
		this.eaSync = eaSync;
	}

	@Override
	protected Collection<EStructuralFeature> getFeatures() {
		return Arrays.asList(UMLPackage.eINSTANCE.getNamedElement_Name(), UMLPackage.eINSTANCE.getNamedElement_Visibility(),
				UMLPackage.eINSTANCE.getFeature_IsStatic(), UMLPackage.eINSTANCE.getTypedElement_Type());
	}

	@Override
	protected Object getTypeValue(EStructuralFeature feature, Attributed field) {
		if (feature == UMLPackage.eINSTANCE.getTypedElement_Type())
			return CodeSyncUtil.resolveType(field.getKind(), new ModeTypeProvider(0), context.context.modelScope, currentProperty);
		if (feature == UMLPackage.eINSTANCE.getNamedElement_Visibility())
			return ElementKeys.toVisibilityKind((VisibilityConstants) ((NameProperty) field).getLabel());
		if (feature == UMLPackage.eINSTANCE.getFeature_IsStatic())
			return ((NameProperty) field).isStatic();
		// The only feature left is the name.
		return field.getName();
	}

	@Override
	protected SyncResult createAnnotations(Property property, Attributed field) throws CodeSyncException {
		return eaSync.sync(property.getEAnnotations(), ((NameProperty) field).getAllNodes());
	}
}
