/*
 * Writes a UML class into its AS unit. createSyncResult builds the base result, syncs owned
 * attributes and operations into the unit's source node and interface realizations into the whole
 * holder, and merges all results. setFeatureValue handles the superclass by writing its name as
 * the label of the unit's ModuleScope range. The constructor gives the attribute and realization
 * writers back-references to this writer.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.InterfaceRealization;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.UMLPackage;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.SyncElementException;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import unnamed.ModuleScope;
import unnamed.SourceNode;

public class ClassUnitWriter extends FeatureSyncBase<Class> {

	public ClassUnitWriter(PropertyFeatureSync attributeSync, OperationListWriter operationSync,
			AnnotationListWriter<ModuleScope> annotationSync, RealizationSync realizationSync) {
		super(operationSync, annotationSync);
		attributeSync.featureHelper = this;
		this.attributeSync = attributeSync;
		this.realizationSync = realizationSync;
		realizationSync.classifierHolder = this;
	}

	private PropertyFeatureSync attributeSync;
	
	private RealizationSync realizationSync;
	
	@Override
	protected SyncResult createSyncResult(Class eClass, ValueHolder<?> e) throws CodeSyncException {
		SyncResult result = super.createSyncResult(eClass, e);
		
		SourceNode sourceNode = e.getElement();

		EList<Property> attributes = eClass.getOwnedAttributes();
		result.merge(attributeSync.synchronize(attributes, sourceNode));

		EList<Operation> operations = eClass.getOwnedOperations();
		result.merge(operationSync.synchronize(operations, sourceNode));

		EList<InterfaceRealization> interfaceRealizations = eClass.getInterfaceRealizations();
		// Realizations take the whole holder, unlike attributes and operations, which take its
		// source node.
		result.merge(realizationSync.synchronize(interfaceRealizations, e));
		
		return result;
	}

	@Override
	protected Collection<EStructuralFeature> getFeatures() {
		Collection<EStructuralFeature> l = super.getFeatures();

		// This adds to the collection the base class returns, so that collection must be
		// modifiable.
		l.add(UMLPackage.eINSTANCE.getClassifier_Generalization());
		
		return l;
	}
	
	@Override
	protected void setFeatureValue(EStructuralFeature feature,
			ValueHolder<?> e, Object newValue) 
			throws CodeSyncException {

		SourceNode sourceNode = e.getElement();
		if (sourceNode==null)
			throw new IllegalArgumentException(strings[1]);
		
		switch (feature.getFeatureID()) {
		case UMLPackage.CLASSIFIER__GENERALIZATION: {
			List<Generalization> generalizations = (List<Generalization>) newValue;
			int size = generalizations.size();
			// A class can have at most one superclass; two or more generalizations throw
			// IllegalArgumentException with a stored message.
			if (size>1)
				throw new IllegalArgumentException(strings[2]);
			if (size==1) {
				Classifier classifier = generalizations.get(0).getGeneral();
				if (classifier==null)
					throw new IllegalArgumentException(strings[0]);
				try {
					// If validation fails, the exception's message is built from the
					// generalization before it is rethrown.
					generalizationSync.validate(classifier);
				} catch (SyncElementException e1) {
					e1.buildMessage(generalizations.get(0));
					throw e1;
				}
				((ModuleScope) sourceNode.getRange()).setLabel(classifier.getName());
			} else if (generalizations.isEmpty()) {
				((ModuleScope) sourceNode.getRange()).setLabel(null);
			}; //Getting here means it was a removal of the existing generalization
			break;}
		default:
			super.setFeatureValue(feature, e, newValue);
			break;
		}
	}

	// strings are stored XOR-encoded
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0: key = 100; break;
			case 1: key = 76; break;
			case 2: key = 61; break;
			case 3: key = 58; break;
			default: key = 115; break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * These messages serve setFeatureValue: index 0 for a generalization with no general
	 * classifier, index 1 for a missing source node, and index 2 for more than one generalization.
	 */
	private static final String[] strings = { decode(""), decode(""), decode("") };
}
