/*
 * Inherits every part of ClassSync's reading except the generalization feature. For
 * generalizations it builds a one-element list whose general classifier is resolved from the local
 * name of the MXML root element. The name is resolved as a type in mode 1 within the inherited
 * modelScope and searchContext.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.UMLPackage;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;

/**
 * Reads the class of an MXML file: its members from the AS unit of its script, its
 * superclass from the root element.
 */
public class InterfaceSyncComposite extends ClassSync {

	public InterfaceSyncComposite(SyncContext context, PropertyCodeSync attributeSync, OperationCodeSync operationSync,
			EAnnotationCodeSync eaSync, InterfaceRealizationCodeSync realizationSync) {
		super(context, attributeSync, operationSync, eaSync, realizationSync);
	}

	@Override
	protected Object getTypeValue(EStructuralFeature feature, ValueHolder<?> valueHolder) throws CodeSyncException {
		// Any feature other than Classifier.generalization keeps ClassSync's own reading.
		if (feature != UMLPackage.eINSTANCE.getClassifier_Generalization())
			return super.getTypeValue(feature, valueHolder);
		List<Generalization> generalizations = new ArrayList<Generalization>();
		Generalization generalization = CodeSyncFactory.INSTANCE.getExtraFactory();
		// getXmlParts returns null unless the holder holds XML parts, so this path needs an MXML
		// unit. The resolved type is cast to Class, so a resolved interface fails here with a
		// ClassCastException.
		generalization.setGeneral((Class) CodeSyncUtil.resolveType(valueHolder.getXmlParts().getElement().getLocalName(), new ModeTypeProvider(1), modelScope, searchContext));
		generalizations.add(generalization);
		// The list always holds exactly one generalization, whatever the model had before.
		return generalizations;
	}
}
