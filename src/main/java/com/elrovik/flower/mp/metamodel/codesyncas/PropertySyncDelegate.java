/*
 * Writes a Property into an Attributed field declaration. It adds the typed element's type to the
 * features the base adapter writes, and handles the type and the static flag itself. Every other
 * feature goes to AbstractElementAdapter. featureSync must be set before a type is written.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.Collection;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLPackage;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import unnamed.Attributed;
import unnamed.ElementBase;
import unnamed.NameProperty;

/**
 * Writes a property into its field declaration: besides the member features, its type.
 */
public class PropertySyncDelegate extends AbstractElementAdapter<Property, Attributed> {

	protected PropertyFeatureSync featureSync;

	public PropertySyncDelegate(AnnotationListWriter annotationSync) {
		super(annotationSync);
	}

	@Override
	protected Collection<EStructuralFeature> getFeatureNames() {
		// The base list is changed in place, so it must be a modifiable collection.
		Collection<EStructuralFeature> features = super.getFeatureNames();
		features.add(UMLPackage.eINSTANCE.getTypedElement_Type());
		return features;
	}

	@Override
	protected void setFeature(EStructuralFeature feature, Attributed field, Object value) throws CodeSyncException {
		if (feature == UMLPackage.eINSTANCE.getTypedElement_Type()) {
			// The type is registered with the type helper even when it is null. The field's kind
			// then becomes the type's simple name, or null when there is no type.
			featureSync.featureHelper.typeHelper.addType((Type) value);
			((unnamed.HookNode) field).setKind(value == null ? null : ((Type) value).getName());
			return;
		}
		if (feature == UMLPackage.eINSTANCE.getFeature_IsStatic()) {
			// The static flag is set on the field's node through ElementBase rather than on the
			// field itself.
			ElementBase.setStatic(((NameProperty) field).getNode(), (Boolean) value);
			return;
		}
		super.setFeature(feature, field, value);
	}

	/**
	 * A public entry that runs the inherited synchronize for one property and field.
	 */
	public SyncResult syncProperty(Property property, Attributed field) throws CodeSyncException {
		return synchronize(property, field);
	}
}
