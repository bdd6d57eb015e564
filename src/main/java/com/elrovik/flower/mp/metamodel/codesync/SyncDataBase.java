/*
 * Implements a UML element that reports the code sync annotation class as its own type. The
 * annotation's source, details, model element, contents and references have no fields here. Each
 * accessor reads or writes them reflectively through the Ecore annotation literals. Since the
 * static feature count stops at UML Element's, EMF stores these features dynamically.
 * eDerivedStructuralFeatureID maps feature IDs relative to EAnnotation onto this class, so access
 * through the EAnnotation view finds the same slots.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.internal.impl.ElementImpl;

/**
 * Impl of the code sync annotation: a UML element whose annotation features are dynamic.
 */
public class SyncDataBase extends ElementImpl implements CodeSyncAnnotation, CodeSyncItemMixin {
	protected SyncDataBase() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncFeatures.CODE_SYNC_ANNOTATION;
	}

	@Override
	protected int eStaticFeatureCount() {
		// Features of the annotation class past this count are not static, so eGet and eSet handle
		// them as dynamic features.
		return UMLPackage.ELEMENT_FEATURE_COUNT;
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == EAnnotation.class) {
			// A feature ID relative to EAnnotation is turned into the EAnnotation feature and then
			// into this class's own ID for it; getFeatureID gives -1 if the class lacks that
			// feature.
			return eClass().getFeatureID(EcorePackage.Literals.EANNOTATION.getEStructuralFeature(baseFeatureID));
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	public Element createElement(EClass eClass) {
		// The given class must have UML elements as instances, or the cast throws.
		return (Element) create(eClass);
	}

	public String getSource() {
		return (String) eGet(EcorePackage.Literals.EANNOTATION__SOURCE);
	}

	public void setSource(String value) {
		eSet(EcorePackage.Literals.EANNOTATION__SOURCE, value);
	}

	@SuppressWarnings("unchecked")
	public EMap<String, String> getDetails() {
		return (EMap<String, String>) eGet(EcorePackage.Literals.EANNOTATION__DETAILS);
	}

	public EModelElement getEModelElement() {
		return (EModelElement) eGet(EcorePackage.Literals.EANNOTATION__EMODEL_ELEMENT);
	}

	public void setEModelElement(EModelElement value) {
		eSet(EcorePackage.Literals.EANNOTATION__EMODEL_ELEMENT, value);
	}

	@SuppressWarnings("unchecked")
	public EList<EObject> getContents() {
		return (EList<EObject>) eGet(EcorePackage.Literals.EANNOTATION__CONTENTS);
	}

	@SuppressWarnings("unchecked")
	public EList<EObject> getReferences() {
		return (EList<EObject>) eGet(EcorePackage.Literals.EANNOTATION__REFERENCES);
	}
}
